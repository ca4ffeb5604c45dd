package app.game;

import app.ui.table2.TableView;

public class ProxyCloser extends NullGameContainer {
	private TableView tableView;
	
	public ProxyCloser(TableView tableView) {
		this.tableView = tableView;
	}
	
	@Override
	public void close() {
		// The view gets the calls of a removed player: onPlayerRemoved, then onDisposed.
		tableView.onPlayerRemoved();
		tableView.onDisposed();
	}
}
