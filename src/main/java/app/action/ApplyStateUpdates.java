package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.TableInfoUpdateIndication;
import app.tournament.TableInfoUpdateTuple;

/**
 * Interprets a game protocol message which holds partition-level table updates.
 *
 */
public class ApplyStateUpdates extends TournamentHandlerBase
{
	private TableInfoUpdateIndication request;
	
	/**
	 * @param entry Encapsulates partition-level table parameters such as seats filled, stack extremes, etc.
	 * @param match Encapsulates the game state
	 */
	public ApplyStateUpdates(TableInfoUpdateIndication entry, GameModel match)
	{
		super(match);
		this.request = entry;
	}
	
	/**
	 * Patches up the game model with current partition-level table updates. 
	 */
	@Override
    public void execute()
    {
    	Tournament2 state = this.getTournamentTable(this.request);
    	// Each tuple creates or updates one table. A single general change is fired after all of
    	// them are applied.
    	for (TableInfoUpdateTuple data: (java.util.List<TableInfoUpdateTuple>) this.request.getUpdates())
    		SeatUpdater.applySeatUpdate(state, data.getTableKey(), data.getTableInfo());
    	
    	state.fireGeneralChange();
    }
}
