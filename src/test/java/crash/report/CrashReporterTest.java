/*
 * Starts the JDK HttpServer on loopback, storing each request's decoded query string, points
 * CrashReporter at it, reports seven exceptions and expects exactly five requests. The requests
 * are not expected to have arrived when reportException returns: the test polls for up to about
 * three seconds until five are in, then waits another 200 ms so that a sixth would have time to
 * show up before the count is checked.
 */
package crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.ClientUserInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Crash reports go to link.exceptionReportUrl as reportBug requests, at most five of a kind. */
public class CrashReporterTest {

	/**
	 * The handler adds to this list while holding its lock.
	 */
	private final List queries = new ArrayList();
	private HttpServer receiver;

	@After
	public void tearDown() {
		if (receiver != null) {
			receiver.stop(0);
		}
	}

	@Test
	public void reportsReachTheReceiverUpToTheQuota() throws Exception {
		receiver = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		receiver.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				synchronized (queries) {
					queries.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
				}
				// A length of -1 tells the server the response has no body.
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		receiver.start();
		String url = "http://127.0.0.1:" + receiver.getAddress().getPort() + "/report";
		ClientUserInfo player = new ClientUserInfo(null, null);
		player.setNickName("player1");
		// The dialog settings turn the dialog off, so reporting opens no window.
		CrashReporter reporter = new CrashReporter(url, true, "desktop", player, new DialogSettings() {
			public boolean isDialogEnabled() {
				return false;
			}
		});

		for (int i = 0; i < 7; i++) {
			// Seven reports differing only in the exception message; only the first, "boom 0", is
			// checked in detail.
			reporter.reportException("Listener failed", new IllegalStateException("boom " + i), false);
		}
		for (int i = 0; i < 300 && queries.size() < 5; i++) {
			Thread.sleep(10);
		}
		Thread.sleep(200);
		reporter.shutdown();

		assertEquals(5, queries.size());
		String first = (String) queries.get(0);
		assertTrue(first, first.contains("function=reportBug"));
		assertTrue(first, first.contains("message=Listener failed"));
		assertTrue(first, first.contains("IllegalStateException: boom 0"));
		assertTrue(first, first.contains("clientCode=desktop"));
		// The nick name set on the player is expected in the data2 parameter.
		assertTrue(first, first.contains("data2=player1"));
	}
}
