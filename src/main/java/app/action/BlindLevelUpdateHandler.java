/*
 * Stores the broadcast average stack on the tournament as its chip range: the interval from
 * timestamp 0 to a timestamp equal to the average stack. It then fires a general change.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.AverageStackUpdate;
import time.Interval;

public class BlindLevelUpdateHandler extends TournamentHandlerBase
{

	private AverageStackUpdate	request;

	public BlindLevelUpdateHandler(final AverageStackUpdate request, GameModel gameContext)
	{
		super(gameContext);
		this.request = request;
	}

	@Override
	public void execute()
	{
		// The tournament is used without a null check.
		final Tournament2 table = getTournamentTable(request);
		
		final long averageStack = request.getAverageStack().longValue();
		final Interval range = new time.Timestamp(0).durationTo(new time.Timestamp(averageStack));
		
		table.setChipRange(range);

		table.fireGeneralChange();
		
	}

}
