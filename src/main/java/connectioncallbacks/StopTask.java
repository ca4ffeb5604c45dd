/*
 * Change handler that closes the dialog of the DialogContent it was built with, when handled.
 */
package connectioncallbacks;

import handlers.ChangeHandler;
import app.table.dialog.DialogContent;

public class StopTask implements ChangeHandler {

	private DialogContent connection;
	
	public StopTask(DialogContent connection) {
		this.connection = connection;
	}
	
	@Override
	public void handle() {
		connection.closeDialog();
	}

}
