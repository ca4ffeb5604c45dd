package addon;

import scheduling.TimeoutCallback;

class ServicesTimeoutHandler implements TimeoutCallback {

    final AddonManager manager;

    ServicesTimeoutHandler(AddonManager aManager) {
        manager = aManager;
    }

    /**
     * Hands the timeout to the task executor rather than handling it inline.
     */
    public void onExpired(Object aPayload) {
        manager.taskExecutor.execute(new GetServicesTimeout(this));
    }
}
