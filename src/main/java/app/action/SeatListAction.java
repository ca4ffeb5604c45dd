package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.i18n.CreditsFactory;
import app.protocol.messages.PrizeListUpdate;

import java.util.List;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 *
 */
public class SeatListAction extends TournamentHandlerBase
{
	private PrizeListUpdate request;
	private ModelConverter lister;
	
	/**
	 * @param message Contains the prize list of the tournament
	 * @param state Packages client-side game-relevant data
	 */
	public SeatListAction(PrizeListUpdate message, GameModel state)
	{
		super(state);
		this.request = message;
		// The converter is bound to the game model given at construction.
		this.lister = new ModelConverter(state);
	}
	
	/**
	 * Handles the tournament prize list message.
	 */
	@Override
    public void execute()
    {
    	Tournament2 state = this.getTournamentTable(this.request);
    	List lines = this.request.getPrizes();
    	// A null prize list leaves the players unchanged, but a general change is still fired.
    	if (lines != null)
    	{
    		CreditsFactory board = state.getSettingsPolicy();
    		List converted = this.lister.convertLines(lines, board);
		    state.setPlayers(converted);
    	}
    	
    	state.fireGeneralChange();
    }
}
