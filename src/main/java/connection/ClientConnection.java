package connection;

import app.callback.ViewListener;

/**
 * The view side of a connection held by the client itself rather than by a window (for example
 * the tournament seating kept open while the player's table is active). There is no view to open,
 * close, select, dismiss or refresh, so the events reaching it have nothing to act on.
 */
public class ClientConnection implements ViewListener {

	public void onOpen() {
		// no view to open
	}

	public void onClose() {
		// no view to close
	}

	public void onSelect() {
		// no view to bring forward
	}

	public void onDismiss() {
		// no view to dismiss
	}

	public void onRefresh() {
		// no view to redraw
	}
}
