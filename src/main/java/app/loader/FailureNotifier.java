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
	 * Queued only after the config source is added and the pipeline released.
	 */
	public void run() {
		this.loader.view.setDone(); // sets it to done
	}
}
