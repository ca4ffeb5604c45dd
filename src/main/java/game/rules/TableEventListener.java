/*
 * Gathers all table operations in one interface. They cover seat reservation and sitting, betting
 * and automatic actions, blinds, antes and bring-in decisions, and card discards and swaps. Rebuy
 * and add-on requests and window and session handling are also here.
 */
package game.rules;

import app.betting.ActionHolder;
import app.betting.ActionKey;
import app.card.Card;
import app.card.CardList;
import app.client2.Table;
import app.i18n.Credits;
import app.records.SeatIndex;
import app.sessions.SessionId;

/**
 * Takes the user's actions at a table and sends them on, mostly as requests to the server. Most
 * methods identify the table by SessionId, and the boolean arguments carry the new state rather
 * than a toggle.
 */
public interface TableEventListener {

	void requestReserveSeat(SessionId sessionId, SeatIndex seatIndex);

	void requestReserveAnySeat(SessionId sessionId);

	void requestCancelReservation(SessionId sessionId);

	void requestSitDownOrReserveChips(SessionId sessionId, Credits credits);

	void requestBettingAction(SessionId sessionId, ActionKey key);

	void leaveTable(SessionId sessionId);

	void closeTableWindow(SessionId sessionId);

	void requestSitOut(SessionId sessionId);

	void requestSitIn(SessionId sessionId, boolean waitForBigBlind);

	void requestMuckDecision(SessionId sessionId, boolean muck);

	void requestPayBlinds(SessionId sessionId, boolean payBlinds);

	void setAutoPostBlinds(SessionId sessionId, boolean autoPostBlinds);

	void setAutoPayAntes(SessionId sessionId, boolean autoPayAntes);

	void setAutoMuckCards(SessionId sessionId, boolean autoMuckCards);

	void requestAutoAction(SessionId sessionId, ActionHolder actionHolder);

	void setBetAmount(SessionId sessionId, Credits amount);

	void requestIAmAway(SessionId sessionId);

	void requestIAmBack(SessionId sessionId);

	void requestRebuy(SessionId sessionId);

	void requestAddon(SessionId sessionId);

	void requestDeclineRebuy(SessionId sessionId);

	void requestBringInDecision(SessionId sessionId, boolean decision);

	void requestPayAnte(SessionId sessionId, boolean payAnte);

	void requestStandPat(SessionId sessionId);

	/**
	 * Unlike the other methods, this one takes the discards before the SessionId.
	 */
	void requestDiscard(CardList discards, SessionId sessionId);

	void toggleSwapCard(SessionId sessionId, Card card);

	/**
	 * Takes the Table itself instead of a SessionId.
	 */
	void requestReconnect(Table table);

	/**
	 * dispose, closeAllTables and hasOpenTables take no SessionId and so are not tied to one
	 * table.
	 */
	void dispose();

	void requestGameState(SessionId sessionId);

	void closeAllTables();

	boolean hasOpenTables();

	void sitOutAndTurnOffAutoPost(SessionId sessionId);

	void requestReserveChipsOptions(SessionId sessionId);

}
