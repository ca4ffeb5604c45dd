/*
 * Handles one seat's showdown evaluation. The seat index is taken from the evaluation,
 * HandActionSync updates that seat's hand state and log, and then the player's activity becomes
 * SHOW_CARDS_ACTIVITY.
 */
package app.action;

import app.activity.ActivityType;
import app.client2.GameModel;
import app.client2.Table;
import app.records.SeatIndex;
import lingo.MessageProvider;
import messages.HandEvaluationBroadcast;
import poker.protocol.PlayerHand;

/**
 * A player's hand shown at showdown: the seat's cards and evaluation are synced, and the shown
 * hand is logged.
 */
public class ShowCardsHandler extends GameAction
{
	private HandEvaluationBroadcast request;

	public ShowCardsHandler(HandEvaluationBroadcast message, GameModel state, MessageProvider messageProvider)
	{
		super(state, messageProvider);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		PlayerHand shown = request.getPlayerHandEval();
		// The participant index arrives as a wrapped value and is narrowed to a byte before
		// SeatIndex.ofIndex maps it to a seat.
		SeatIndex seat = SeatIndex.ofIndex(shown.getParticipantIndex().getValue().byteValue());
		new HandActionSync(getMessageProvider()).syncHandStateWithLog(table, seat, shown.getHandEval(), true);
		// The activity is set only after the sync, on the same seat the sync used.
		table.getSeat(seat).getPlayer().setActivity(ActivityType.SHOW_CARDS_ACTIVITY);
	}
}
