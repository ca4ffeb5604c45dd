/*
 * Loads the config.zip archive on a worker thread, adds it to the shared resource loader as a ZIP
 * source, and then releases the pipeline. Progress, completion and done updates reach the
 * LoadingInfo view only through SwingUtilities.invokeLater, so they run on the event thread.
 */
package app.loader;

import app.client2.LoadingInfo;
import app.log.Logger2;
import app.pipeline.Pipeline;

import net.velrelor.ResourceLoadListener;

import resource.Resource;
import resource.ZipResourceSource;

import javax.swing.SwingUtilities;

public class ResourceLoader implements ResourceLoadListener, Runnable {

	private resource.ResourceLoader resources;
	private final Pipeline listener;
	final LoadingInfo view;

	public ResourceLoader(resource.ResourceLoader resources, Pipeline listener, LoadingInfo view) {
		this.resources = resources;
		this.listener = listener;
		this.view = view;
	}

	public void run() {
		Resource resourceBuilder = resources.load("config.zip");
		Logger2.getInstance().debug(this, "Resource 'config.zip' exists = "+(resourceBuilder !=null));
		// A missing archive ends the task here, after the pipeline is released and a view update is queued.
		if (resourceBuilder == null) {
			listener.release();
			notifyFinished();
			throw new RuntimeException("Cannot locate resource");
		}

		Resource config;
		try {
			// Passes this object as the listener, so onProgress and onComplete are called while
			// load() runs.
			config = new net.velrelor.ResourceLoader(
					resourceBuilder, this).load();
		} catch (InterruptedException e) {
			// An interrupt returns here, before addSource, before the release and before the done
			// notification.
			return;
		}
		resources.addSource(new ZipResourceSource(config));
		listener.release();
	
		notifyFinished();
	}
	
	private void notifyFinished() {
		SwingUtilities.invokeLater(new FailureNotifier(this));
	}

	public void onProgress(int progress) {
		notifyProgress(progress);
	}

	public void onComplete() {
		notifyFailure();
	}

	private void notifyProgress(int progress) {
		SwingUtilities.invokeLater(new ProgressNotifier(this, progress));
	}

	private void notifyFailure() {
		SwingUtilities.invokeLater(new LoadedNotifier(this));
	}
}
