/*
 * Forwards each table callback to the current SolneNo, which builds up one hand's text. onMessage
 * replaces that object and starts a hand, so every callback until the next onMessage adds to the
 * same hand. onSync finishes the hand and passes it to the sink only if SolneNo reports it
 * loggable.
 */
package app.solneno;

import app.card.CardList;

import app.client2.Player;
import app.client2.Table;

import app.betting.BettingAction;

import app.i18n.Credits;

import app.listener.NoOpListener;

import app.log.Logger2;

import bo.SolneNo;

import java.util.List;
import java.util.Map;

/**
 * Builds a SolneNo from table callbacks and passes it to the sink when onSync arrives.
 */
public class SolneNoListener extends NoOpListener {

	private SolneNo solneNo;
	private final Table table;
	private final SolneNoSink sink;
	private boolean verbose;

	public SolneNoListener(Table table, SolneNoSink sink, boolean verbose) {
		this.table = table;
		this.sink = sink;
		this.verbose = verbose;
		// An initial SolneNo exists so that callbacks arriving before the first onMessage have an
		// object to write to.
		this.solneNo = new SolneNo(this.table, this.verbose);
	}

	@Override
	public void onStateChanged(CardList board, boolean self, int replyToId) {
		solneNo.setOwnCards(board);
	}

	@Override
	public void onRangeUpdated(Map actions, int replyToId, int ptr) {
		solneNo.writeDealing(actions);
	}

	@Override
	public void onMessage(String message) {
		// The previous hand object is no longer reachable from this listener after this
		// assignment.
		solneNo = new SolneNo(table, verbose);
		solneNo.startHand(message);
	}

	@Override
	public void onBlindsPosted(Player player, Credits credits, boolean blind, boolean sb) {
		// The flags are passed in the order sb, blind, then FALSE; onNamed passes FALSE, FALSE,
		// TRUE to the same method.
		solneNo.addBlindPost(player.getNickname(), credits, sb, blind, Boolean.FALSE);
	}

	@Override
	public void onNamed(String text, Credits credits) {
		solneNo.addBlindPost(text, credits, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
	}

	@Override
	public void onBringInPosted(Player p, Credits credits, boolean blind, boolean sb) {
		// Here blind comes before sb, matching the parameter order.
		solneNo.appendBlind(p.getNickname(), credits, blind, sb);
	}

	@Override
	public void onPlayerAction(Player p, BettingAction action) {
		solneNo.appendAction(p.getNickname(), action);
	}

	@Override
	public void onItemChanged(Player p, Credits credits) {
		solneNo.addAnte(p.getNickname(), credits);
	}

	@Override
	public void onItemSelected(CardList item) {
		solneNo.dealCards(item);
	}

	@Override
	public void onEnd() {
		solneNo.appendSeparator();
	}

	@Override
	public void onItemRangeChanged(Player newDealer, CardList oldDealer, CardList previous) {
		// Only the oldDealer card list is passed on to startNewHand.
		solneNo.startNewHand(oldDealer);
	}

	@Override
	public void onItemIndexed(Player player, int amount) {
		solneNo.appendCardChange(player.getNickname(), amount);
	}

	@Override
	public void onBatchChanged(List playerWinnings, Credits[] potResults, Credits rake) {
		solneNo.writeSummary(playerWinnings, potResults, rake);
	}

	@Override
	public void onSync() {
		solneNo.finishHand();
		// A hand that is not loggable is not written at all, and the warning includes SolneNo's
		// toString.
		if (solneNo.isLoggable()) {
			sink.write(solneNo);
		} else {
			Logger2.getInstance().warn("Skipping hand history for: " + solneNo.toString());
		}
	}

	@Override
	public void onRecover() {
		solneNo.handleConnectionLost();
	}
}
