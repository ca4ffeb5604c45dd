package rpc;

import app.session.TaskHandle;

/**
 * The handle RpcServiceAdapter returns for a task it scheduled on its RpcService: it keeps the
 * service's own handle, which cancel and awaitResult need.
 */
class RpcCallFuture implements TaskHandle {

    private final TaskHandle future;

    RpcCallFuture( TaskHandle future ) {
        this.future = future;
    }

    TaskHandle getFuture() {
        return future;
    }
}
