package game.actions;

import handlers.ChangeHandler;
import app.ui.navigation.NavigatorRegistry;

public class DelegatingAction implements ChangeHandler {

	private final NavigatorRegistry target;

	public DelegatingAction(NavigatorRegistry navigator) {
		this.target=navigator;
	}

	public void handle() {
		target.navigate();
	}
}
