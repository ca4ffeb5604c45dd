package rpc;

import remote.RpcCall;
import remote.RpcEndpoint;
import remote.RpcJob;

/**
 * Adapts RpcEndpoint onto RpcService. Each call wraps its argument in a new task object, so
 * nothing is shared between calls.
 */
public class RpcServiceAdapter implements RpcEndpoint {

    private final RpcService service;

    public RpcServiceAdapter( RpcService service ) {
        this.service = service;
    }

    public void send( RpcCall call ) {
        service.cancel( new RpcSendTask( call ) );
    }

    public Object invoke( RpcCall call ) {
        return service.awaitResult( new RpcSendTask( call ) );
    }

    /**
     * Every scheduled job gets a fresh RpcCallFuture around the future the service returns.
     */
    public RpcCall schedule( RpcJob job, long delay ) {
        RpcFuture future = service.schedule( new RpcRequest( job ), delay );
        return new RpcCallFuture( future );
    }

    public RpcCall scheduleWithArg( RpcJob job, long delay, Object arg ) {
        RpcFuture future = service.scheduleWithArg( new RpcRequest(job), delay, arg );
        return new RpcCallFuture( future );
    }

    public void shutdown() {
        service.shutdown();
    }
}
