package net.velrelor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

import resource.Resource;

public class ResourceLoaderTest {

	/**
	 * A download that stops after 5 of the 10 announced bytes must end the load, not spin forever.
	 */
	@Test(timeout = 5000, expected = RuntimeException.class)
	public void truncatedStreamEndsTheLoad() throws InterruptedException {
		Resource truncated = new Resource() {
			private final InputStream stream = new ByteArrayInputStream(new byte[5]);
			public InputStream getStream() {
				return stream;
			}
			public long getLength() {
				return 10;
			}
		};
		ResourceLoadListener listener = new ResourceLoadListener() {
			public void onProgress(int progress) {
			}
			public void onComplete() {
			}
		};

		new ResourceLoader(truncated, listener).load();
	}
}
