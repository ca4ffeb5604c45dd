package rpc;

import app.session.TaskHandle;

/**
 * What RpcServiceAdapter hands to RpcService.cancel and awaitResult for a handle it returned
 * earlier: it carries the service's own handle taken out of the RpcCallFuture. Only handles made
 * by RpcServiceAdapter are accepted; any other handle throws ClassCastException.
 */
public class RpcSendTask implements TaskHandle {

    private final TaskHandle future;

    RpcSendTask( TaskHandle call ) {
        this.future = ((RpcCallFuture) call).getFuture();
    }

    /**
     * The handle the service returned from schedule or scheduleWithArg.
     */
    public TaskHandle getFuture() {
        return future;
    }
}
