/*
 * On a bring-in deadline event, clears the owner's board and sets its buttons from the call and
 * bring-in amounts. It then enables the dialog and requests table focus until the deadline's
 * expiry time.
 */
package app.table.dialog;

import app.client2.Deadline;
import app.client2.Table;
import app.i18n.Credits;
import focus.SessionFocusEntry;
import game.events.GameEventAdapter;

/**
 * Listens for deadline-based offers to bring in,
 * activating the dialog.
 */
class BringInDialogListener extends GameEventAdapter
{
	final BringInDialog owner;

	BringInDialogListener(BringInDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onEvent(Deadline event, Credits callAmount, Credits bringInAmount)
	{
		Table table = owner.tableFacade.getTable();

		owner.actionPanel.clearBoard();
		owner.updateButtons(callAmount, bringInAmount);
		owner.setEnabled(true);

		SessionFocusEntry entry = new SessionFocusEntry(table, event.getExpiryTime());

		owner.eventDispatcher.requestFocus(entry);
	}
}
