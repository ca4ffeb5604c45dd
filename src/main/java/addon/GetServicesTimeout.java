/*
 * Runs on the executor once the services timeout fires. If the manager is still live, it reports
 * TIMED_OUT and nulls addonSession, so a late sendToAll throws and later status events are
 * ignored.
 */
package addon;

import app.channel.ServiceError;

class GetServicesTimeout implements Runnable {

    final ServicesTimeoutHandler owner;

    GetServicesTimeout(ServicesTimeoutHandler aOwner) {
        owner = aOwner;
    }

    public void run() {
        AddonManager.log.warn("Get services request for addon [" + owner.manager.addon.getKey()
                + "] timed out. Took more than " + 10000L
                    + " ms");
        if (owner.manager.addonSession != null) {
            owner.manager.listener.notifyConnectFailed(ServiceError.TIMED_OUT);
            owner.manager.addonSession = null;
        }
    }
}
