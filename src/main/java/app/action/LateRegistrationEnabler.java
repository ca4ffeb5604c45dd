/*
 * Marks the tournament of the incoming message as having a break upcoming. The tournament is
 * looked up without a null check, and no change event is fired.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.BreakIsComingUp;

public class LateRegistrationEnabler extends TournamentHandlerBase
{
	private BreakIsComingUp	request;

	public LateRegistrationEnabler(BreakIsComingUp request, GameModel gameContext)
	{
		super(gameContext);
		this.request = request;
	}

	@Override
	public void execute()
	{
		final Tournament2 tournamentTab = getTournamentTable(request);

		tournamentTab.setBreakUpcoming(true);
	}
}
