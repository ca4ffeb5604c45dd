package rpc;

import app.session.TaskCallback;

/**
 * Wraps the caller's task callback so it can be passed to the RpcService, and forwards each
 * timeout to it.
 */
public class RpcRequest implements TaskCallback {

    private final TaskCallback task;

    public RpcRequest( TaskCallback task ) {
        this.task = task;
    }

    public void onTimeout( Object argument ) {
        task.onTimeout( argument );
    }
}
