/*
 * Tracks a ConnectionState for each of four lobbies, all starting DISCONNECTED. Every call to
 * setConnected updates that state and tells LobbyModels to show or hide the lobby's view.
 */
package app.client2;

import app.lobby5.LobbyId;
import connection3.ConnectionState;
import java.util.HashMap;
import java.util.Map;

public class ConnectionStatusTracker {

  private Map statuses;

  private LobbyModels listener;

  ConnectionStatusTracker(LobbyModels listener) {
    this.listener = listener;
    statuses = new HashMap();
    statuses.put(LobbyId.QUICK_SEAT, ConnectionState.DISCONNECTED);
    statuses.put(LobbyId.CASH_GAMES, ConnectionState.DISCONNECTED);
    statuses.put(LobbyId.WAITING_LISTS, ConnectionState.DISCONNECTED);
    statuses.put(LobbyId.SCHEDULED_TOURNAMENTS, ConnectionState.DISCONNECTED);
  }

  public void setConnected(LobbyId lobbyId, boolean connected) {
    if (!connected) {
      // A disconnect that follows CONNECTED is recorded as CONNECTION_LOST; from any other state
      // it becomes DISCONNECTED. A lobby id that was never seeded gives null here and in
      // isConnected.
      if (((ConnectionState) statuses.get(lobbyId)).equals(ConnectionState.CONNECTED)) {
        statuses.put(lobbyId, ConnectionState.CONNECTION_LOST);
      } else {
        statuses.put(lobbyId, ConnectionState.DISCONNECTED);
      }
      listener.hideView(lobbyId);
    } else {
      statuses.put(lobbyId, ConnectionState.CONNECTED);
      listener.showView(lobbyId);
    }
  }

  public boolean isConnected(LobbyId lobbyId) {
    ConnectionState state = (ConnectionState) statuses.get(lobbyId);
    // CONNECTION_LOST still counts as connected.
    return state.equals(ConnectionState.CONNECTED) || state.equals(ConnectionState.CONNECTION_LOST);
  }
}
