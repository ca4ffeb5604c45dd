/*
 * Runs the given ResourceLoader as a background task on its executor when start is called, and
 * interrupts it when dispose is called; stop does nothing.
 */
package app.loader;

import app.log.Logger2;

import app.login3.Lifecycle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceLoadService implements Lifecycle {

	private final Logger2 log = Logger2.getInstance();
	private ResourceLoader loader;
	private final ExecutorService executor;

	public ResourceLoadService(ResourceLoader loader) {
		this(Executors.newSingleThreadExecutor(), loader);
	}

	public ResourceLoadService(ExecutorService executor, ResourceLoader loader) {
		this.loader = loader;
		this.executor = executor;
	}

	public void start() {
		log.debug(this, "Starting to load the table resources.");
		executor.execute(loader);
	}

	public void stop() {
	}

	public void dispose() {
		log.debug(this, "Stopping the loading of table resources.");
		// shutdownNow interrupts the running load, and ResourceLoader.run then returns early.
		executor.shutdownNow();
	}
}
