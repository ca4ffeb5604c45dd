package app.table.dialog;

import app.client2.Deadline;
import app.i18n.Credits;
import focus.SessionFocusEntry;
import game.events.GameEventAdapter;
import game.rules.BlindType;

/**
 * Listens for deadline-based blind notifications and,
 * for penalty blinds, updates and shows the dialog.
 */
class ActionDialogListener extends GameEventAdapter
{
	final SeatActionPanel owner;

	ActionDialogListener(SeatActionPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onEvent(Deadline deadline, BlindType blindType, Credits minBet)
	{
		// Any blind type that is not a penalty blind is ignored. The panel is not updated, the
		// dialog stays as it was, and no focus is requested.
		if (owner.isBlindAllowed(blindType))
		{
			// update action panel
			owner.showSeatInfo(blindType, minBet);

			// show dialog
			((DialogView) owner.getWindow()).setVisible(true);

			// request focus on table
			SessionFocusEntry entry = new SessionFocusEntry(owner.gameContext.getTable(),
			                                                deadline.getExpiryTime());
			// The focus request lasts until the deadline's expiry time, the time the player has to
			// decide on the penalty blind.
			owner.muckHandler.requestFocus(entry);
		}
	}
}
