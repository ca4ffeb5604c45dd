/*
 * Marks a tournament's add-on period as running when an AddonStart arrives. It then tells
 * listeners twice: first the ADDON_STARTED event, then a general change.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.protocol.messages.AddonStart;

/**
 * The add-on period starts; the counterpart of AddonEndedAction.
 */
public class AddOnHandler extends TournamentHandlerBase
{
	private AddonStart request;

	public AddOnHandler(AddonStart message, GameModel state)
	{
		super(state);
		this.request = message;
	}

	@Override
	void execute()
	{
		Tournament2 state = getTournamentTable(request);
		// Clears the pending state first, so the add-on no longer counts as upcoming once it runs.
		state.getAddonPolicy().setRebuyUpcoming(false);
		state.getAddonPolicy().setPeriodActive(true);
		state.fireEvent(TournamentEventType.ADDON_STARTED);
		state.fireGeneralChange();
	}
}
