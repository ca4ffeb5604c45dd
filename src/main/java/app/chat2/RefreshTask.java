package app.chat2;

/**
 * Ends the elimination timeout and refreshes the chat view.
 */

class RefreshTask implements Runnable {

	final SessionWatcher owner;

	RefreshTask(SessionWatcher owner) {
		this.owner = owner;
	}

	/**
	 * Resets the elimination state before refreshing, because refreshView reads it to decide input
	 * visibility.
	 */
	public void run() {
		this.owner.owner.clearEliminated();
		this.owner.owner.refreshView();
	}
}
