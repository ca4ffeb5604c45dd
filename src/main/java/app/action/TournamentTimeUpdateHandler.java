/*
 * Starts a break on the tournament. Offsets from the break schedule are added to the current clock
 * time. The break-upcoming flag gives way to on-break, and the next level time, if there is one,
 * moves later by the start offset.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.BreakStartIndication;
import time.Clock;
import time.Timestamp;

/**
 * Updates the table timer action
 * 
 */
public class TournamentTimeUpdateHandler extends TournamentHandlerBase
{

	private BreakStartIndication	request;
	private final Clock	clock;

	public TournamentTimeUpdateHandler(BreakStartIndication breakIsComingUpMessage, GameModel gameContext, Clock clock)
	{
		super(gameContext);
		this.request = breakIsComingUpMessage;
		this.clock = clock;
	}

	@Override
	public void execute()
	{
		final Tournament2 table = getTournamentTable(request);

		final long delta = table.getBreakSchedule().getStartTime();
		final long deltaStop = table.getBreakSchedule().getEndTime();
		final long absoluteTime = clock.now().getMillis();

		// For example, at 100,000 ms with a start offset of 5,000 and an end offset of 300,000,
		// rebuy chips max gets 105,000 and late registration chips gets 405,000.
		table.setRebuyChipsMax(new Timestamp(absoluteTime + delta));
		table.setLateRegChips(new Timestamp(absoluteTime + delta + deltaStop));
		table.setBreakUpcoming(false);
		table.setOnBreak(true);
		if (table.getNextLevelTime() != null)
		{
			table.setNextLevelTime(new Timestamp(table.getNextLevelTime().getMillis() + delta));
		}

		table.fireGeneralChange();
	}
}
