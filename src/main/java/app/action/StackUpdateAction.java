package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.PrizePoolUpdate;

/**
 * Updates the prize pool of the tournament. 
 *
 */
public class StackUpdateAction extends TournamentHandlerBase
{
	private PrizePoolUpdate request;
	
	/**
	 * @param message Carries the new prize pool
	 * @param state Represents the game state
	 */
	public StackUpdateAction(PrizePoolUpdate message, GameModel state)
	{
		super(state);
		this.request = message;
	}
	
	/**
	 * <p>Interprets a game protocol message
	 * </p>
	 */
	@Override
	public void execute()
    {
    	Tournament2 state = this.getTournamentTable(this.request);
    	// The prize pool is stored as the buy-in, converted with the settings policy factory.
    	state.setBuyIn(state.getSettingsPolicy().create(this.request.getPrizePool()));
    	state.fireGeneralChange();
    }
}
