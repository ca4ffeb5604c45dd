package rpc;

import app.session.TaskCallback;
import app.session.TaskHandle;

/**
 * Scheduling returns the service's own handle, and cancel and awaitResult take such a handle
 * (RpcServiceAdapter hands it over wrapped in an RpcSendTask).
 */
public interface RpcService {

    TaskHandle schedule( TaskCallback task, long delay );
    TaskHandle scheduleWithArg( TaskCallback task, long delay, Object arg );
    void cancel( TaskHandle call );
    Object awaitResult( TaskHandle call );

    void shutdown();
}
