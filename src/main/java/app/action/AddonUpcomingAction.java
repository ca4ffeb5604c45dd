package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.protocol.messages.AddonIsComingUp;

/**
 * Interprets a game protocol message announcing an upcoming addon, marks
 * the addon policy and fires the matching tournament event.
 *
 */
public class AddonUpcomingAction extends TournamentHandlerBase
{
	private AddonIsComingUp request;
	
	/**
	 * @param packet Announces the upcoming addon.
	 * @param state Encapsulates table components and state
	 */
	public AddonUpcomingAction(AddonIsComingUp packet, GameModel state)
	{
		super(state);
		this.request = packet;
	}
	
	/**
	 * Marks the addon as upcoming.
	 */
	@Override
    public void execute()
    {
    	Tournament2 state = this.getTournamentTable(this.request);
    	// The flag is set before the event and the change are fired, so listeners see the upcoming
    	// addon.
    	state.getAddonPolicy().setRebuyUpcoming(true);
    	state.fireEvent(TournamentEventType.ADDON_IS_UPCOMING);
    	state.fireGeneralChange();
    }
}
