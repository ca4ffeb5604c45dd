package app.game;

import app.ui.table2.TableView;

public class ProxyCloser extends NullGameContainer {
	private TableView tableView;
	
	public ProxyCloser(TableView tableView) {
		this.tableView = tableView;
	}
	
	@Override
	public void close() {
		// The view is prepared for reconnect before the result is shown.
		tableView.prepareReconnect();
		tableView.showResult();
	}
}
