package game.actions;

import handlers.ChangeHandler;
import app.game2.TableContext;
import app.ui.navigation.NavigatorRegistry;

public class DelegatingAction implements ChangeHandler {

	private final NavigatorRegistry target;
	private final TableContext game;

	public DelegatingAction(NavigatorRegistry navigator, TableContext game) {
		this.target=navigator;
		this.game=game;
	}

	public void handle() {
		// Goes to the lobby of the game the table belongs to.
		target.navigate(game.getTableId());
	}
}
