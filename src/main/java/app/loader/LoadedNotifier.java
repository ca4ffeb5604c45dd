package app.loader;

/**
 * Switches the loading view to an indeterminate progress bar. Runs on the
 * Swing event thread.
 */
class LoadedNotifier implements Runnable {
	final ResourceLoader loader;

	LoadedNotifier(ResourceLoader loader) {
		this.loader = loader;
	}

	/**
	 * Queued from onComplete, so the bar turns indeterminate once load progress reports end.
	 */
	public void run() {
		this.loader.view.setIndeterminate();
	}
}
