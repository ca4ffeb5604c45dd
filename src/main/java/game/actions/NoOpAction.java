/*
 * ChangeHandler whose handle method does nothing, so calling it has no effect.
 */
package game.actions;

import handlers.ChangeHandler;

public class NoOpAction implements ChangeHandler {

	public void handle() {
	}

}
