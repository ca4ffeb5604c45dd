/*
 * When the user's swap turn arrives, hands the controller's current acting-player deadline to the
 * table's action listeners.
 */
package app.adapter;

import fsm.Action;

class CardSwapCallback implements Action
{
	final CardSwapController controller;

	CardSwapCallback(CardSwapController controller)
	{
		this.controller = controller;
	}

	public void execute()
	{
		controller.table.getActionListeners().onEvent(controller.actingPlayer);
	}
}
