package app.adapter;

import fsm.TransitionAction;

/**
 * Runs on HAND_COMPLETE when leaving the busted state, and resets the table's pot.
 */
class BustedExitCallback implements TransitionAction
{
	final HandStateController controller;

	BustedExitCallback(HandStateController controller)
	{
		this.controller = controller;
	}
	
	public void execute()
	{
		controller.table.getPot().reset();
	}
}
