package app.lobby.actions;

import app.lobby5.LobbyId;

/**
 * Single callback that receives the LobbyId of a selected lobby.
 */
public interface LobbyTypeHandler
{
    void onLobbySelected(LobbyId newLobbyId);
}
