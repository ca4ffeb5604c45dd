package app.adapter;

import fsm.Action;

/**
 * Runs on HAND_COMPLETE when leaving the busted state, and notifies the table's change listeners.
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
		controller.table.getChangeListeners().onOpen();
	}
}
