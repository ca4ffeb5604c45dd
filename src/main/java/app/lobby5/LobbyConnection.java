package app.lobby5;

import app.client2.Tournament2;
import app.lobby3.LobbyRowId;
import app.poker.query.QueryNodeData;
import common.SecureString;
import game.rules.GameType;
import java.util.Properties;
import tournament.model.TournamentInfo;
import waitinglist.WaitingListState;

/**
 * Client side of a lobby session. The GameType used here is game.rules.GameType, not the lobby
 * enum of this package.
 */
public interface LobbyConnection {

	void setTimeRange(long from,long to);

	void refresh();
	void selectLobby(LobbyId lobbyId);

	void setConnectionListener(LobbyRowId l);

	void registerHandler(String handler,SecureString sessionToken);
	void disconnect();

	void putLongValue(String key,long value);

	void updateItem(int index,Tournament2 tournament);
	void insertItem(int index,Tournament2 tournament);

	void setLobbyFilters(QueryNodeData data[],LobbyId id);
	void scheduleUpdate(long time,boolean filtersOnly,long lastNotificationTime,GameType gameType);
	
	void sendMessage(TournamentInfo tournamentInfo,String message);
	void sendRequest(TournamentInfo tournamentInfo);
	void addObject(Object element);
	void removeObject(Object element);
	void addItem(Tournament2 tournament);

	void loadProperties(Properties lobbyProperties);
	WaitingListState getState();
}
