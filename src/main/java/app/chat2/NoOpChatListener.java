package app.chat2;

import app.base.StateListener;

/**
 * This type represents chat listener absence.
 */
public class NoOpChatListener implements StateListener {

	/**
	 * All callbacks do nothing, so model state changes reach no view.
	 */
	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onReset() {

	}
}
