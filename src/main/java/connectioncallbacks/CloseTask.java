/*
 * Change handler that hides the table of the TableView it was built with.
 */
package connectioncallbacks;

import handlers.ChangeHandler;
import app.table2.TableView;

public class CloseTask implements ChangeHandler {

	private TableView connection;
	
	public CloseTask(TableView connection) {
		this.connection = connection;
	}
	
	@Override
	public void handle() {
		connection.hideTable();
	}
}
