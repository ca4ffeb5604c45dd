/*
 * Reader loop run on its own thread for each connection. It passes each chunk read to
 * SocketConnection.deliver until end of stream or an error.
 */
package net.melroro;

import java.io.IOException;
import java.io.InputStream;

class SocketReader implements Runnable {

	private final InputStream stream;

	final SocketConnection owner;

	public SocketReader(SocketConnection connection, InputStream stream) {
		this.owner = connection;
		this.stream = stream;
	}

	public void run() {
		final byte[] arr = new byte[100 * 1024];
		boolean open = true;
		while (open) {
			try {
				final int size = stream.read(arr);
				this.owner.logger.debug("Read packet, size: " + size);
				if (size >= 0) {
					byte[] buf = new byte[size];
					// Copied to an exact-size array because arr is reused. Chunks follow read
					// boundaries, not message boundaries.
					System.arraycopy(arr, 0, buf, 0, size);
					this.owner.deliver(buf);
				} else {
					// End of stream is reported as connection loss, unless disconnect already
					// closed it.
					this.owner.closeSocket();
					open = false;
				}
			} catch (IOException exc) {
				this.owner.closeSocket();
				open = false;
			}
		}
	}

}
