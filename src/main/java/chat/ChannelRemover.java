/*
 * Forwards a channel's removal notice to ChannelManager.removeChannel for the same id.
 */
package chat;

import app.connection.TokenSupplier;

class ChannelRemover implements ChannelRemovalCallback {
    final ChannelManager manager;

    ChannelRemover(ChannelManager manager) {
        this.manager = manager;
    }

    public void onChannelRemoved(TokenSupplier channelId) {
        manager.removeChannel(channelId);
    }
}
