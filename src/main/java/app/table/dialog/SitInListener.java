package app.table.dialog;

import app.client2.Deadline;
import app.i18n.Credits;
import focus.SessionFocusEntry;
import game.events.GameEventAdapter;
import game.rules.BlindType;

/**
 * Listens for deadline-based blind notifications and,
 * for penalty blinds, updates the message in the dialog panel.
 */
class SitInListener extends GameEventAdapter
{
	final SitInDialog owner;

	SitInListener(SitInDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onEvent(Deadline nextAction, BlindType active, Credits minBet)
	{
		// Non-penalty blinds are ignored, so no message, no showing, and no focus request.
		if (owner.isPenaltyBlind(active))
		{
			// Here minBet supplies the amount in the message. SitInDialog.refresh uses the time
			// bank instead.
			owner.showMessage(active, minBet);

			// show dialog
			((DialogView) owner.getWindow()).setVisible(true);

			// request focus on table
			SessionFocusEntry entry = new SessionFocusEntry(owner.tableFacade.getTable(),
			                                                nextAction.getExpiryTime());
			// The focus request lasts until the next action's expiry time.
			owner.eventDispatcher.requestFocus(entry);
		}
	}
}
