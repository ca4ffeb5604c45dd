package net.velrelor;

import resource.Resource;

/**
 * Loads a resource block by block, reporting progress to the listener and
 * stopping when the current thread is interrupted.
 */
public class ResourceLoader {

	private ResourceStreamReader reader;
	private final ResourceLoadListener listener;

	public ResourceLoader(final Resource resource, final ResourceLoadListener listener) {
		this.listener = listener;
		this.reader = new ResourceStreamReader(resource);
	}

	/**
	 * Interruption is checked only between blocks, and the thread's flag stays set when
	 * InterruptedException is thrown. Progress 100 and onComplete are sent only after the last
	 * block.
	 */
	public Resource load() throws InterruptedException {

		while (!reader.readChunk()) {
			if (Thread.currentThread().isInterrupted()) {
				reader.close();
				throw new InterruptedException();
			}
			listener.onProgress(reader.getProgress());
		}

		listener.onProgress(100);
		listener.onComplete();
		return reader.getResource();
	}

}
