package rpc;

import app.session.SessionListener;
import app.session.TaskCallback;
import app.session.TaskHandle;

/**
 * Adapts the scheduler interface (app.session.SessionListener) onto RpcService. Each call wraps its argument in a new task object, so
 * nothing is shared between calls.
 */
public class RpcServiceAdapter implements SessionListener {

    private final RpcService service;

    public RpcServiceAdapter( RpcService service ) {
        this.service = service;
    }

    public void cancel( TaskHandle call ) {
        service.cancel( new RpcSendTask( call ) );
    }

    public Object getPayload( TaskHandle call ) {
        return service.awaitResult( new RpcSendTask( call ) );
    }

    /**
     * Every scheduled job gets a fresh RpcCallFuture around the future the service returns.
     */
    public TaskHandle schedule( TaskCallback job, long delay ) {
        TaskHandle future = service.schedule( new RpcRequest( job ), delay );
        return new RpcCallFuture( future );
    }

    public TaskHandle scheduleWithArgument( TaskCallback job, long delay, Object arg ) {
        TaskHandle future = service.scheduleWithArg( new RpcRequest(job), delay, arg );
        return new RpcCallFuture( future );
    }

    public void shutdown() {
        service.shutdown();
    }
}
