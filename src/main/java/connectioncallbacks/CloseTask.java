package connectioncallbacks;

import app.handler.ChangeHandler;
import app.table2.TableView;

/**
 * Change handler that hides the given table when executed.
 */
public class CloseTask implements ChangeHandler {

	private TableView connection;
	
	public CloseTask(TableView connection) {
		this.connection = connection;
	}
	
	@Override
	public void execute() {
		connection.hideTable();
	}
}
