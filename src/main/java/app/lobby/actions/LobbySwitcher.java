package app.lobby.actions;

import app.adapter.RegistrationPoller;
import app.client2.LobbyModels;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;

/**
 * Reacts to a lobby selection by updating the lobby's enabled state and polling views for the
 * chosen lobby.
 */
public class LobbySwitcher implements LobbyTypeHandler
{
    private final LobbyConnection lobbyActions;
    private final LobbyModels lobbyStatus;
    private final RegistrationPoller lobbyViews;

    public LobbySwitcher(LobbyConnection lobbyActions, RegistrationPoller lobbyViews, LobbyModels lobbyStatus)
    {
        this.lobbyActions = lobbyActions;
        this.lobbyStatus = lobbyStatus;
        this.lobbyViews = lobbyViews;
    }

    /**
     * The enabled-state step runs for every lobby. Polling happens only for scheduled tournaments
     * or waiting lists.
     */
    public void onLobbySelected(LobbyId nextLobby)
    {
        deactivateLobby(nextLobby);

        if (LobbyId.SCHEDULED_TOURNAMENTS.equals(nextLobby))
        {
            lobbyViews.pollTournamentStatus();
        }
        else if (LobbyId.WAITING_LISTS.equals(nextLobby))
        {
            lobbyViews.pollRegistration();
        }
    }

    private boolean isLobbySubscribed(LobbyId nextLobby)
    {
        return ( lobbyStatus.getNavigationModel().isConnected(nextLobby) );
    }

    /**
     * stopLobbySubscription runs only when the lobby was already enabled, and the lobby is then
     * always marked enabled. So on the first selection the flag is false and nothing is sent;
     * later selections call stopLobbySubscription.
     */
    private void deactivateLobby(LobbyId nextLobby)
    {
        if (isLobbySubscribed(nextLobby))
        {
            lobbyActions.stopLobbySubscription(nextLobby);
        }
        lobbyStatus.getNavigationModel().setConnected(nextLobby, true);
    }
}
