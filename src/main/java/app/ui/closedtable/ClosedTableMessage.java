/*
 * Listens to the table from construction until dispose. When a CAN_ONLY_BE_CLOSED_STATUS event
 * arrives while the table reports that status, it stores the translated closed message and
 * activates the view.
 */
package app.ui.closedtable;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.game2.TableContext;
import lingo.TranslationKey;

public class ClosedTableMessage extends BaseController implements
		HandEventListener {

	private final TableContext context;
	private String message;

	ClosedTableMessage(VisibilityListener view, TableContext context) {
		super(view, context.getResources());
		this.context = context;
		// Because it subscribes in the constructor, every instance must be disposed, or the table
		// keeps a reference to it.
		subscribe();

	}

	private void subscribe() {
		context.getTable().addListener(this);
	}

	private void unsubscribe() {
		context.getTable().removeListener(this);
	}

	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
		onActivate();
	}

	private void closeIfRequired() {
		// The status is read again here instead of being taken from the event, so an event that
		// arrives while the status is false does nothing.
		if (context.getTable().getCanOnlyBeClosedStatus()) {
			setMessage(translate(TranslationKey.TABLE_CLOSED_MESSAGE).format());
			setActive3(true);
		}
	}

	public void onEvent(HandEvent e) {
		if (e.getType() == HandEventType.CAN_ONLY_BE_CLOSED_STATUS) {
			closeIfRequired();
		}
	}

	public void dispose() {
		unsubscribe();
	}

}
