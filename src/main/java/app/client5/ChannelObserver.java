package app.client5;

import java.util.Set;

import app.lobby3.LobbyKey;

/**
 * Receives the events of one client registration: members joining and leaving, attribute changes,
 * errors, and the final disconnect with its reason.
 */
public interface ChannelObserver
{
    /**
     * The channel state: every player in the channel with its properties (ClientInfo).
     *
     * @param subscription the subscription.
     */
    void onChannelState(Set subscription);

    /**
     * A change to the channel state: per player the properties added, updated and removed
     * (ClientDetails).
     *
     * @param subscription the subscription.
     */
    void onChannelUpdate(Set subscription);

    /**
     * Triggered when the channel has been joined.
     *
     * @param channel the joined channel; close leaves it.
     */
    void onJoined(ClientChannel channel);

    /**
     * Triggered by error in client registration.
     *
     * @param error client error.
     */
    void onJoinFailed(ClientError error);

    /**
     * Triggered when the client registration is terminated.
     *
     * @param reason disconnect reason.
     */
    void onLeft(DisconnectReason reason);
}
