package connection;

import fsm.Action;

/**
 * Action for the retry limit being reached while already disconnected; nothing is done.
 */
class RetryLimitIgnoreAction implements Action {
	final ConnectionController manager;

	RetryLimitIgnoreAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
        // ignore
	}

}
