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
     * Handle when members are joining.
     *
     * @param subscription the subscription.
     */
    void onMembersJoined(Set subscription);

    /**
     * Handle when members are leaving.
     *
     * @param subscription the subscription.
     */
    void onMembersLeft(Set subscription);

    /**
     * Triggered in case of a changed Lobby Attribute.
     *
     * @param attribute LobbyAttribute
     */
    void onAttributeChanged(LobbyKey attribute);

    /**
     * Triggered by error in client registration.
     *
     * @param error client error.
     */
    void onError(ClientError error);

    /**
     * Triggered when the client registration is terminated.
     *
     * @param reason disconnect reason.
     */
    void onDisconnected(DisconnectReason reason);
}
