package app.adapter;

import app.client2.Table;
import app.listener.NoOpListener;
import fsm.LoggingTransitionListener;
import fsm.StateMachine;
import app.log.Logger2;
import app.log.LoggerDelegate;

public class HandStateController extends NoOpListener
{
	public HandStateController(Table table)
	{
		this.table = table;
		stateMachine = buildStateMachine();
	}

	private StateMachine buildStateMachine()
	{
		// The clock field initializer runs before the constructor body, so clock is already set on
		// the first call.
		StateMachine sm = new StateMachine(HandState.IDLE, new LoggingTransitionListener(clock, this));

		sm.addTransition(HandState.IDLE, HandEvent.CLIENT_PLAYER_BUSTED_NO_PENDING_CHIPS_RESERVATION,
			HandState.BUSTED_WAITING_FOR_HAND_COMPLETE);

		sm.addTransition(HandState.IDLE, HandEvent.HAND_COMPLETE);

		sm.addTransition(HandState.BUSTED_WAITING_FOR_HAND_COMPLETE, HandEvent.HAND_COMPLETE,
			HandState.IDLE, new BustedExitCallback(this));
		
		return sm;
	}

	@Override
	public void onSave()
	{
		// The busted event fires only when the current player's stack is zero and the client still
		// holds a seat.
		if(table.getCurrentPlayer().getStack().isZero() &&
			table.getDeckState().isSeated())
		{
			stateMachine.handleEvent(HandEvent.CLIENT_PLAYER_BUSTED_NO_PENDING_CHIPS_RESERVATION);
		}
	}

	@Override
	public void onSync()
	{
		stateMachine.handleEvent(HandEvent.HAND_COMPLETE);
	}
	
	/**
	 * Rebuilding returns the machine to IDLE and drops any pending busted state, so its change listener call
	 * does not run.
	 */
	@Override
	public void onOpen()
	{
		stateMachine = buildStateMachine();
	}
	
	Table table; // passed into constructor
	private util.log.Logger2 clock = new LoggerDelegate(Logger2.getInstance());
	private StateMachine stateMachine;
}
