package rpc;

/**
 * Scheduling returns an RpcFuture, and cancel and awaitResult take such a future.
 */
public interface RpcService {

    RpcFuture schedule( RpcTask task, long delay );
    RpcFuture scheduleWithArg( RpcTask task, long delay, Object arg );
    void cancel( RpcFuture call );
    Object awaitResult( RpcFuture call );

    void shutdown();
}
