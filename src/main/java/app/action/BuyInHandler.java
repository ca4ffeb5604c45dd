/*
 * Moves the acting player's decision deadline when the server grants extra time, then passes the
 * player's nickname to the table's change listeners.
 */
package app.action;

import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.records.SeatIndex;
import messages.ExtraDecisionTimeBroadcast;
import time.Clock;

/**
 * The acting player got extra time: the decision deadline is moved and the dealer log notes it.
 */
public class BuyInHandler extends GameAction
{
	private ExtraDecisionTimeBroadcast request;
	/**
	 * Passed to each Deadline this handler creates.
	 */
	private Clock clock;

	public BuyInHandler(ExtraDecisionTimeBroadcast message, GameModel state, Clock clock)
	{
		super(state);
		this.request = message;
		this.clock = clock;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		// The player comes from the table's active index, not from the message, so the extra time
		// goes to whichever seat is acting.
		Player player = table.getSeat(SeatIndex.ofIndex(table.getActiveIndex())).getPlayer();
		player.setActivityDecisionTime(new Deadline(request.getNewTime().intValue(), clock));
		table.getChangeListeners().onDebug(player.getNickname());
	}
}
