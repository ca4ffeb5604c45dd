package rpc;

import remote.RpcJob;

/**
 * Wraps an RpcJob so it can be passed where RpcService expects an RpcTask.
 */
public class RpcRequest implements RpcTask {

    private final RpcJob task;

    public RpcRequest( RpcJob task ) {
        this.task = task;
    }
}
