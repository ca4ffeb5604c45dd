/*
 * Runs a join on the executor instead of the caller's thread. A ConnectionException from
 * AddonManager.join, such as after dispose, is logged and reported to the listener as
 * SERVER_CONNECTION_ERROR.
 */
package addon;

import app.channel.ChannelCreateError;
import app.channel.ChannelEventListener;
import app.channel.Identifiable;
import connection2.ConnectionException;

class JoinChannelTask implements Runnable {

    final Identifiable service;

    final String channelName;

    final ChannelEventListener listener;

    final ServiceSession session;

    JoinChannelTask(ServiceSession aSession, Identifiable aService, String aChannelName,
            ChannelEventListener aListener) {
        session = aSession;
        service = aService;
        channelName = aChannelName;
        listener = aListener;
    }

    public void run() {
        try {
            session.listener.join(service, channelName, listener);
        } catch (ConnectionException ex) {
            ServiceSession.log.info("Failed to join channel [" + channelName + "] for service [" + service + "]", ex);
            listener.onError(ChannelCreateError.SERVER_CONNECTION_ERROR);
        }
    }
}
