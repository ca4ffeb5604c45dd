package app.loader;

/*
 * Marks the loading view as done. Runs on the Swing event thread.
 */
class FailureNotifier implements Runnable {
	final ResourceLoader loader;

	FailureNotifier(ResourceLoader loader) {
		this.loader = loader;
	}

	/**
	 * Queued only after the pipeline is released, and the config source added when it was found.
	 */
	public void run() {
		this.loader.view.setDone(); // sets it to done
	}
}
