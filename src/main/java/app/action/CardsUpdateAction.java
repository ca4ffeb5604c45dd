package app.action;

import app.client2.ClientInfo;
import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Table;
import messages.BlindsDecisionIndication;
import time.Clock;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 *
 */
public class CardsUpdateAction extends GameAction
{
	private BlindsDecisionIndication request;
	private final Clock clock;
	
	/**
	 * @param message Encapsulates the blinds information and the time allowed.
	 * @param match Encapsulates the game state
	 * @param timer Supplies the current time for the deadline
	 */
	public CardsUpdateAction(BlindsDecisionIndication message, GameModel match, Clock timer)
	{
		super(match);
		this.request = message;
		this.clock = timer;
	}
	
	@Override
	public void execute()
    {
    	Table bid = this.getGameContext().getTableState(this.request.getSessionId());
    	ClientInfo state = bid.getDeckState();
		// This stores the blind kind and blind amount that the notification below reads back.
		ResultUpdater.applyBlindsInfo(state, this.request.getInfo(), this.getCreditsFactory(bid.getGame()));

		// The deadline counts from the moment the message is handled.
		Deadline deadline = new Deadline(this.request.getTimeAllowed().intValue(), this.clock);
    	bid.getActionListeners().onEvent(
    			deadline, state.getBlindType(), state.getBlindAmount());
    }
}
