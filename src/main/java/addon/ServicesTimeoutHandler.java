/*
 * Timer callback for the get-services timeout; it hands the actual handling to the manager's task
 * executor as a GetServicesTimeout.
 */
package addon;

import app.session.TaskCallback;

class ServicesTimeoutHandler implements TaskCallback {

    final AddonManager manager;

    ServicesTimeoutHandler(AddonManager aManager) {
        manager = aManager;
    }

    public void onTimeout(Object aPayload) {
        manager.taskExecutor.execute(new GetServicesTimeout(this));
    }
}
