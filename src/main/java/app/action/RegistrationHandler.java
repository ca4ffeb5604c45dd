package app.action;

import app.client2.GameModel;
import app.registration2.RegistrationState;
import app.client2.Tournament2;
import app.protocol.messages.RegistrationIndication;

/**
 * The client is now registered for the tournament.
 */
public class RegistrationHandler extends TournamentHandlerBase
{
	private RegistrationIndication request;

	public RegistrationHandler(RegistrationIndication request, GameModel gameContext)
	{
		super(gameContext);
		this.request = request;
	}

	@Override
	void execute()
	{
		Tournament2 table = getTournamentTable(request);
		// The counterpart of RegistrationOpenHandler: the flag the register/unregister buttons read
		// (TournamentInfoProvider.canUnregister) as "registered".
		table.setAddonAllowed(true);
		table.setRegistrationState(RegistrationState.REGISTRATION_STATE_ALREADY_REGISTERED);
		table.fireGeneralChange();
	}
}
