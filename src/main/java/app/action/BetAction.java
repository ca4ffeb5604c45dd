package app.action;

import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.client2.AbstractTableContext;
import app.client2.TablePlayer;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import app.records.SeatIndex;
import messages.ReserveChipsBroadcast;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 * <p>
 * Updates the stack of the player at the given seat and reports
 * the change of the bet outside of tournaments.
 * </p>
 */
public class BetAction extends GameAction 
{
	private ReserveChipsBroadcast request;
	
	/**
	 * @param message Information describing an update of a single bet
	 * @param state Defines client internal representation of the table, chips, etc.
	 */
	public BetAction(ReserveChipsBroadcast message, GameModel state)
	{
		super(state);
		this.request = message;
	}
	
	@Override
	public void execute()
    {
    	Table state = this.getGameContext().getTableState(this.request.getSessionId());
		// The participant index is narrowed to a byte before it becomes a seat index.
		SeatIndex pindex = SeatIndex.ofIndex(this.request.getParticipantIndex().byteValue());
		Player player = state.getSeat(pindex).getPlayer();
		// The stack from before this update is kept so the change can be computed from it.
		Credits currentBet = player.getStack();
		
		// build bet amount
		HandIdConverter converter = new HandIdConverter(this.getCreditsFactory(state.getGame()));
		Credits playerBet = converter.convertCredits(this.request.getAmount());
    	// The received amount replaces the stack; it is not added to it.
    	player.setStack(playerBet);
		
		// tournament games skip the bet notifications
		AbstractTableContext base = state.getGame();
		if (!base.isActive())
		{
			// The change is new stack minus old, for example 300 after 500 gives -200.
			Credits betAmount = playerBet.subtract(currentBet);
			boolean isActing = state.isActingSeat(pindex);
			// True only when the stack before this update was greater than zero.
			boolean noBalance = (currentBet.getAmount() > 0);
			// The acting seat records a debit only when its prior stack was zero or less; other
			// seats notify the change listeners only when their prior stack was positive.
			if (isActing)
			{
				state.getDeckState().setWaitingForNextHand(false);
				if(!noBalance)
					this.getGameContext().getClientUserInfo().getLimits().putDefaultBuyIn((TablePlayer)state.getGame(), betAmount);
			}
			else if (noBalance)
				state.getChangeListeners().onNamedChanged(player.getNickname(), betAmount);
		}
    }
}
