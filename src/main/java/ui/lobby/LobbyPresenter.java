/*
 * Ties the lobby card panel to the game model and the login controller. The constructor registers
 * it with the lobby selection and the login controller, and close removes both. When the lobby top
 * view loads, it shows the card for the selected category; on login it passes each category's card
 * to the table view listener.
 */
package ui.lobby;

import app.browser.BrowserComponent;
import app.browser.LoadCallback;
import app.client2.GameModel;
import app.lobby5.GameCategory;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;
import linkmap.ResultListener;

public class LobbyPresenter implements LoadCallback, LoginStateListener, ViewEventListener {

	private TableCardPanel panel;
	private GameModel client;
	private LoginController eventSource;
	private ResultListener tableView;

	public LobbyPresenter(TableCardPanel view, GameModel model, LoginController context) {
		panel = view;
		client = model;
		eventSource = context;
		register();
	}

	protected void register() {
		client.getLobbyModels().getLobbySelection().addListener(this);
		eventSource.addListener(this);
	}

	protected void unregister() {
		client.getLobbyModels().getLobbySelection().removeListener(this);
		eventSource.removeListener(this);
	}

	public void onLoaded(ViewEvent event) {
		// Load events for any other view are ignored.
		if (event.getView() != ViewType.LOBBY_TOP_VIEW) {
			return;
		}

		GameCategory type = client.getLobbyModels().getLobbySelection().getSelectedLobby();
		BrowserComponent card = panel.getCard(type);
		panel.showCard(card);
	}

	public void onLoginStateChanged(LoginState status) {
		// Only LOGGED_IN acts; setTableView must have been called before this, since addTableViews
		// uses tableView directly.
		if (status == LoginState.LOGGED_IN) {
			addTableViews();
		}
	}

	public void close() {
		unregister();
	}

	public void onLoaded(BrowserComponent comp) {
		panel.showCard(comp);
	}

	public void setTableView(ResultListener tableView) {
		this.tableView = tableView;
	}

	private void addTableViews() {
		// Each of the five categories is passed with its own card; getCard gives null for a
		// category whose card was never added.
		tableView.onComplete(panel.getCard(GameCategory.QUICK_SEAT), GameCategory.QUICK_SEAT);
		tableView.onComplete(panel.getCard(GameCategory.CASH), GameCategory.CASH);
		tableView.onComplete(panel.getCard(GameCategory.SCHEDULED), GameCategory.SCHEDULED);
		tableView.onComplete(panel.getCard(GameCategory.SIT_AND_GO), GameCategory.SIT_AND_GO);
		tableView.onComplete(panel.getCard(GameCategory.TRIAL), GameCategory.TRIAL);
	}

}
