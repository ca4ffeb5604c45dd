/*
 * Tracks card-swap rounds with a two-state machine driven by table listener callbacks. The onEnd
 * callback opens a round by moving from START to WAIT_FOR_USERS_TURN. While waiting, a focus on
 * the user's own seat returns to START and runs CardSwapCallback, and a swap by the user returns
 * to START without a callback.
 */
package app.adapter;

import app.client2.Deadline;
import app.client2.Player;
import app.client2.Table;
import app.card.CardList;
import app.listener.NoOpListener;
import fsm.StateMachine;

public class CardSwapController extends NoOpListener
{
	private StateMachine stateMachine;
	Table table;
	Deadline actingPlayer;

	public CardSwapController(Table table)
	{
		stateMachine = new StateMachine(CardSwapState.START);
		this.table = table;

		stateMachine.addTransition(CardSwapState.START,
				CardSwapEvent.START_CHANGING_CARDS_AT_TABLE, CardSwapState.WAIT_FOR_USERS_TURN);

		// No transition is registered for NEXT_PLAYER_IS_OTHER, or for NEXT_PLAYER_IS_USER from
		// START.
		stateMachine.addTransition(CardSwapState.WAIT_FOR_USERS_TURN,
				CardSwapEvent.NEXT_PLAYER_IS_USER, CardSwapState.START, new CardSwapCallback(this));

		stateMachine.addTransition(CardSwapState.WAIT_FOR_USERS_TURN,
				CardSwapEvent.USER_SWAPPED_CARDS, CardSwapState.START);
	}

	@Override
	public void onEnd()
	{
		stateMachine.handleEvent(CardSwapEvent.START_CHANGING_CARDS_AT_TABLE);
	}
	
	@Override
	public void onItemRangeChanged(Player player , CardList cards , CardList cards2)
	{
		stateMachine.handleEvent(CardSwapEvent.USER_SWAPPED_CARDS);
	}

	@Override
	public void onItemFocused(Player focusedPlayer)
	{
		CardSwapEvent event = resolveNextState(focusedPlayer);
		// The deadline is stored before handling the event so that CardSwapCallback reads the
		// focused player's value.
		this.actingPlayer = focusedPlayer.getActivityDecisionTime();
		stateMachine.handleEvent(event);
	}
	
	private CardSwapEvent resolveNextState(Player playerInSeat)
	{
		if(table.isCurrentPlayer(playerInSeat))
		{
			return CardSwapEvent.NEXT_PLAYER_IS_USER;
		}
		else
		{
			return CardSwapEvent.NEXT_PLAYER_IS_OTHER;
		}
	}
}
