package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.protocol.messages.AddonEndIndication;

public class AddonEndedAction extends TournamentHandlerBase
{
	private AddonEndIndication request;
	
	/**
	 * @param message Denotes the end of the addon period.
	 * @param state Represents the game state.
	 */
	public AddonEndedAction(AddonEndIndication message, GameModel state)
	{
		super(state);
		this.request = message;
	}
	
	/**
	 * Handles the end of the addon period.
	 */
	@Override
	public void execute()
    {
		Tournament2 state = this.getTournamentTable(this.request);
		// The addon period is closed and rebuy is marked active before the event fires; no general
		// change is fired here.
		state.getAddonPolicy().setPeriodActive(false);
		state.getAddonPolicy().setRebuyActive(true);
		state.fireEvent(TournamentEventType.ADDON_ENDED);
    }
}
