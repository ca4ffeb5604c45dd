package app.loader;

/**
 * Passes the loading progress to the loading view. Runs on the Swing event
 * thread.
 */
class ProgressNotifier implements Runnable {

	/**
	 * Captured when queued, so each task shows the value reported at that moment.
	 */
	final int progress;
	final ResourceLoader loader;

	ProgressNotifier(ResourceLoader loader, int progress) {
		this.loader = loader;
		this.progress = progress;
	}

	public void run() {
		this.loader.view.setPercentQuota(progress);
	}
}
