package app.adapter;

import fsm.Action;

/**
 * Runs on HAND_COMPLETE when leaving the busted state, and resets the table's pot.
 */
class BustedExitCallback implements Action
{
	final HandStateController controller;

	BustedExitCallback(HandStateController controller)
	{
		this.controller = controller;
	}
	
	public void execute()
	{
		controller.table.getPot().onOpen();
	}
}
