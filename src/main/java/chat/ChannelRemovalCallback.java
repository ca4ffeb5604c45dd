/*
 * Tells the owner that the channel with the given id should be dropped.
 */
package chat;

import app.connection.TokenSupplier;

interface ChannelRemovalCallback {
    void onChannelRemoved(TokenSupplier channelId);
}
