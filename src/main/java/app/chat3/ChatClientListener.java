/*
 * Receives the events of a join: user, channel and callback objects, a join error, or a disconnect
 * with its reason.
 */
package app.chat3;

public interface ChatClientListener {

    void onUserEvent(ChatCredentials user);

    void onChannelEvent(ChannelInfo channelInfo);

    void onCallbackEvent(ChatCallback callback);

    void onJoinError(ChatJoinError error);

    void onDisconnect(DisconnectReason reason);
}
