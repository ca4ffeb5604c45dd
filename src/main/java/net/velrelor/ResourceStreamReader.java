/*
 * Reads a resource's stream into memory in blocks until the declared content length has been read,
 * then exposes the bytes as a ByteArrayResource. Each readChunk call reads at most one block and
 * returns true once the data is complete, so callers loop until it does. getProgress reports the
 * rounded percentage of the declared length read so far. The stream is closed on completion, on a
 * read failure, or through close when a caller stops early.
 */
package net.velrelor;

import app.log.Logger2;

import common.Assert;

import resource.ByteArrayResource;
import resource.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceStreamReader {

	private static final int BLOCK_SIZE = 1024;
	private final InputStream stream;
	private final ByteArrayOutputStream buffer;
	private int bytesRead;
	private final long contentLength;

	public ResourceStreamReader(final Resource resource) {
		if (resource == null)
			throw new IllegalArgumentException("Cannot load a null resource");
		this.stream = resource.getStream();
		this.bytesRead = 0;
		this.contentLength = resource.getLength();
		// If Assert.fail returns, the negative size still makes the ByteArrayOutputStream
		// constructor throw IllegalArgumentException.
		if (contentLength < 0) {
			Logger2.getInstance().debug(this, "Content Length less than 0.");
			Assert.fail("Negative content length.");
		}
		// The buffer is presized to the declared length, so a well-formed read never has to grow
		// it.
		buffer = new ByteArrayOutputStream((int) contentLength);
	}

	public boolean readChunk() {
		if (!isComplete()) {
			try {
				// Each chunk is capped at the remaining byte count, so nothing past the declared
				// length is read; for a length of 2500, the chunks are 1024, 1024 and 452.
				final byte[] chunk = chunkSize(bytesRead, (int) contentLength);
				// read may fill less than the chunk, so bytesRead advances by the actual count,
				// and the next call asks for the rest.
				int len = stream.read(chunk);
				if (len != -1) {
					buffer.write(chunk, 0, len);
					buffer.flush();
					bytesRead += len;
				} else {
					// A stream that ends early becomes an IOException, so it follows the same
					// close-then-rethrow path as a real I/O error.
					throw new IOException("Stream ended before content length was reached.");
				}
			} catch (IOException e) {
				closeQuietly(stream);
				throw new RuntimeException(e);
			}
			// The stream is closed as soon as the last byte arrives, so callers need not call
			// close after a complete read.
			if (isComplete())
				closeQuietly(stream);
		}
		// With a declared length of 0, this returns true at once without touching the stream.
		return isComplete();
	}

	/**
	 * Returns null while the data is incomplete; each call after completion wraps a fresh copy of
	 * the buffer.
	 */
	public Resource getResource() {
		if (!isComplete())
			return null;
		return new ByteArrayResource(buffer.toByteArray());
	}

	public boolean isComplete() {
		return bytesRead >= contentLength;
	}

	private byte[] chunkSize(final int totalBytesRead, final int contLen) {
		return new byte[Math.min(contLen - totalBytesRead, BLOCK_SIZE)];
	}

	/**
	 * For example, 512 of 2048 gives 25. A zero length reports 100 instead of dividing by zero.
	 */
	private static int percentOf(final int count, final long length) {
		if (length == 0L)
			return 100;
		return (int) Math.round(count / (double) length * 100.00);

	}

	/**
	 * Errors while closing are only logged, so cleanup never hides the original failure.
	 */
	private static void closeQuietly(final InputStream stream) {
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (IOException e) {
			Logger2.getInstance().debug(ResourceStreamReader.class, "Failed to close InputStream.");
		}
	}

	public int getProgress() {
		return percentOf(bytesRead, contentLength);
	}

	// Use this method to close the loader before we finish
	// reading the resource.
	public void close() {
		closeQuietly(stream);
	}

}
