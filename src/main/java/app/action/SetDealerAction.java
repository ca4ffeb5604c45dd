package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.TopPositionsPaidUpdate;

/**
 * Updates the top positions paid of the active tournament partition.
 *
 */
public class SetDealerAction extends TournamentHandlerBase
{
	private TopPositionsPaidUpdate request;
	
	/**
	 * @param message Updates top positions paid
	 * @param state Represents the game state
	 */
	public SetDealerAction(TopPositionsPaidUpdate message, GameModel state)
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
		// The top positions paid value is stored as the round.
		state.setRound(this.request.getTopPositionsPaid().intValue());
		
    	state.fireGeneralChange();
    }
}
