/*
 * Provides a cash-game lobby screen that takes over a lobby pane, initializing it from
 * configuration and hiding it at construction, and switches the screen's sub-view when it receives
 * an action string.
 */
package app.talrotix;

import app.base.ActionHandler;
import app.base.BaseController;
import app.client2.LobbySelection;
import lobby3.AbstractLobbyScreen;
import lobby3.LobbyScreen;
import app.lobby5.GameCategory;
import app.lobby5.GameType;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;

public class TalroTixWindow extends AbstractLobbyScreen implements ActionHandler {

	public TalroTixWindow(LobbyScreen lobbyPane, ConfigDefinitions configuration, MessageProvider languagePack, LobbySelection playerId) {
		super(languagePack, playerId, GameCategory.CASH);
		this.setState(new BaseController());
		// The pane is initialized with the configuration and hidden before it is installed as this
		// screen's window.
		lobbyPane.initialize(configuration);
		lobbyPane.setVisible(false);

		this.setWindow(lobbyPane);
	}
	
	/**
	 * Four exact, case-sensitive strings each map to one cash game type; any other string leaves
	 * the sub-view unchanged, and a null string throws because equals is called on it.
	 */
	public void onAction(String str) {
		if (str.equals("texas")) {
			this.screenManager.setSubView(GameType.CASH_REAL_TEXAS);
		} else if (str.equals("omaha")) {
			this.screenManager.setSubView(GameType.CASH_REAL_OMAHA);
		} else if (str.equals("5cd")) {
			this.screenManager.setSubView(GameType.CASH_REAL_5CD);
		} else if (str.equals("7cs")) {
			this.screenManager.setSubView(GameType.CASH_REAL_7CS);
		}
	}
}
