package app.action;

import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.client2.AbstractTableContext;
import app.client2.Tournament2;
import messages.RebuyOfferBroadcast;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 *
 */
public class LeaveSeatAction extends TournamentHandlerBase
{
	private RebuyOfferBroadcast request;
	
	/**
	 * @param status Encapsulates the user the message refers to
	 * @param match Encapsulates the tournament state
	 */
	public LeaveSeatAction(RebuyOfferBroadcast status, GameModel match)
	{
		super(match);
		this.request = status;
	}
	
	/**
	 * <p>In a tournament, notifies the change listeners with the nickname of the player
	 * the message refers to.
	 * </p>
	 */
	@Override
	public void execute()
    {
		Table state = this.getGameContext().getTableState(this.request.getSessionId());
		AbstractTableContext game = state.getGame();
		// Only tournament tables report the departure; other tables ignore the message.
		if (game.isActive())
		{
			Tournament2 match = (Tournament2) game;
			// The user id selects the player. If no player is found, the next line throws a
			// NullPointerException.
			Player player = match.getSeatAt(this.request.getUserId().intValue());
    		state.getChangeListeners().onPathChanged(player.getNickname());
		}
    }
}
