/*
 * Lobby operations: create with players and a listener, join by id into a table view, request by
 * key, leave by id, and disconnect.
 */
package welremex;

import app.net.listener.TableEventListener;
import app.ui.table2.TableView;

import java.util.List;

public interface LobbyService {
	void disconnect();

	void createLobby(String playerName, List players, TableEventListener listener);

	void joinLobby(long lobbyId, TableView window);

	void sendRequest(LobbyKey key);

	void leaveLobby(long key);
}
