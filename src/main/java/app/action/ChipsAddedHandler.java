/*
 * Handles an ante decision request. The requested amount is converted with the game's settings
 * policy and kept as the ante. The current player gets a decision deadline, and the action
 * listeners receive the absolute time the decision is due.
 */
package app.action;

import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Table;
import app.convert.HandIdConverter;
import messages.AnteDecisionIndication;
import time.Clock;
import time.Timestamp;

public class ChipsAddedHandler extends GameAction
{
	private AnteDecisionIndication	request;
	private final Clock	clock;

	public ChipsAddedHandler(final AnteDecisionIndication request, GameModel gameContext, final Clock clock)
	{
		super(gameContext);
		this.request = request;
		this.clock = clock;
	}

	@Override
	public void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		// Kept on the game so the ante dialog can show the amount asked for.
		table.getGame().setAnte(new HandIdConverter(table.getGame().getSettingsPolicy()).convertCredits(request.amount));

		table.getCurrentPlayer().setActivityDecisionTime(new Deadline(request.getDecisionTime().intValue(), clock));

		// The due time is the clock's current milliseconds plus the decision time; for example,
		// 1,000,000 plus 15,000 gives 1,015,000. The clock is read again here, apart from the
		// Deadline built above.
		final Timestamp deadline = new Timestamp(clock.currentMillis() + request.decisionTime.intValue());
		table.getActionListeners().onEvent(deadline);
	}
}
