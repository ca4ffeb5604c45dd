package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.BreakEnd;
import time.Clock;

/**
 * The tournament break is over; the counterpart of TournamentTimeUpdateHandler.
 */
public class TimeBankHandler extends TournamentHandlerBase
{
	private BreakEnd request;
	private final Clock clock;

	public TimeBankHandler(BreakEnd message, GameModel gameContext, Clock clock)
	{
		super(gameContext);
		this.request = message;
		this.clock = clock;
	}

	@Override
	void execute()
	{
		Tournament2 table = getTournamentTable(request);
		// Leaving the break fires BREAK_ENDED.
		table.setOnBreak(false);
		table.setBreakUpcoming(false);
		table.fireGeneralChange();
	}
}
