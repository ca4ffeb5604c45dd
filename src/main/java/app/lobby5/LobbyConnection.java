/*
 * Declares the requests a lobby client makes through one connection object: logging in, selecting
 * and filtering lobbies, watching and querying tournament tables, opening table sessions, asking
 * for balances, unregistering, and disposal. Only signatures appear here, so behaviour, threading
 * and call order are set by the implementing class.
 */
package app.lobby5;

import app.client2.Tournament2;
import app.lobby3.LobbyRowId;
import app.poker.query.QueryNodeData;
import common.SecureString;
import game.rules.GameType;
import java.util.Properties;
import tournament.model.TournamentInfo;
import waitinglist.WaitingListListener;

public interface LobbyConnection {

	/**
	 * Overloaded by a String-keyed form below. Both overloads take a long as the second argument.
	 */
	void requestUnregister(long waitingListId,long rowId);

	void dispose();
	void stopLobbySubscription(LobbyId lobbyId);

	void selectRow(LobbyRowId rowId);

	void logIn(String userName,SecureString password);
	void logInWithStoredCredentials();

	void requestUnregister(String key,long value);

	void watchTable(int index,Tournament2 tournament);
	void requestTableStatus(int tableIndex,Tournament2 tournament);

	void setLobbyFilters(QueryNodeData data[],LobbyId id);
	void requestTableSession(long tableId,boolean secure,long sessionSeed,GameType gameType);
	
	void sendMessage(TournamentInfo tournamentInfo,String message);
	void markUnregistered(TournamentInfo tournamentInfo);
	void requestRealMoneyBalance(Object element);
	void requestPlayMoneyBalance(Object element);
	void stopWatching(Tournament2 tournament);

	void loadProperties(Properties lobbyProperties);
	WaitingListListener getWaitingListListener();
}
