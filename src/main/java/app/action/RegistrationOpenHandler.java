/*
 * Reopens registration on the tournament of an unregistration indication. Addons are turned off,
 * the registration state is set to open, and a general change is fired so that listeners read the
 * new state.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.UnregistrationIndication;
import app.registration2.RegistrationState;

public class RegistrationOpenHandler extends TournamentHandlerBase
{
	private UnregistrationIndication	request;

	public RegistrationOpenHandler(UnregistrationIndication request, GameModel gameContext)
	{
		super(gameContext);
		this.request = request;
	}

	@Override
	public void execute()
	{
		// The tournament is used without a null check.
		final Tournament2 table = getTournamentTable(request);

		table.setAddonAllowed(false);
		table.setRegistrationState(RegistrationState.REGISTRATION_STATE_OPEN);
		table.fireGeneralChange();
	}

}
