package game.actions;

import app.change.ChangeHandler;

public class NoOpAction implements ChangeHandler {

	public void onChange() {
	}

}
