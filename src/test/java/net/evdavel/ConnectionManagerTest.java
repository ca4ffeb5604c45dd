package net.evdavel;

import static org.junit.Assert.assertEquals;

import com.melvanix.gfp.client.ErrorCode;
import org.junit.Test;
import taskqueue.Dispatcher;

public class ConnectionManagerTest {

	/**
	 * The transport reports the failure while open is still running, as a refused socket does; a
	 * second connect with the same callback must open again.
	 */
	@Test
	public void connectAgainAfterFailedConnectOpensAgain() {
		final int[] opens = new int[1];
		Dispatcher runNow = new Dispatcher() {
			public void submit(Runnable task) {
				task.run();
			}
		};
		ConnectionTransport refusing = new ConnectionTransport() {
			public void open(ConnectionListener listener, Object handler, String host, int port) {
				opens[0]++;
				listener.onFailed(handler, new java.io.IOException("Connection refused"));
			}
			public void close(Object handler, ErrorCode reason) {
			}
			public void send(Object handler, byte[] data) {
			}
		};
		ConnectionCallback callback = new ConnectionCallback() {
			public void onOpened() {
			}
			public void onFailed() {
			}
			public void onClosed(ErrorCode errorCode) {
			}
			public void onReceived(byte[] data) {
			}
		};
		ConnectionManager manager = new ConnectionManager(runNow, refusing);

		manager.connect(callback, "127.0.0.1", 1);
		manager.connect(callback, "127.0.0.1", 1);

		assertEquals(2, opens[0]);
	}
}
