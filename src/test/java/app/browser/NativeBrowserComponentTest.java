package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Showing a page in the lobby's embedded browser: the load callback runs once the page is in, and
 * afterwards the browser's own navigations go to the handler chain instead of being followed.
 */
public class NativeBrowserComponentTest {

	private final List handled = Collections.synchronizedList(new ArrayList());
	private final List loaded = Collections.synchronizedList(new ArrayList());

	@Test
	public void pageLoadsThenLinksGoToTheHandlerChain() throws Exception {
		File page = File.createTempFile("page", ".html");
		page.deleteOnExit();
		FileWriter out = new FileWriter(page);
		out.write("<html><body><a href=\"https://www.example.com/x\">x</a></body></html>");
		out.close();
		final JWebBrowser browser = new JWebBrowser();
		final NativeBrowserComponent component = new NativeBrowserComponent(browser, new NavigationInterceptor(new RequestHandler() {
			public boolean canHandle(ServerEndpoint request) {
				return true;
			}

			public boolean handle(ServerEndpoint request) {
				handled.add(request.getUrl());
				return true;
			}
		}));
		final String url = page.toURI().toURL().toExternalForm();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				component.navigate(url, new Recorder("first"));
				// Asked while the first page loads: its URL is dropped, its callback waits for the page.
				component.navigate("https://www.example.com/other", new Recorder("second"));
			}
		});
		for (int i = 0; i < 100 && loaded.size() < 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(2, loaded.size());
		assertEquals("first", loaded.get(0));
		assertTrue(component.isLoaded());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				browser.navigate("https://www.example.com/x");
			}
		});
		assertEquals(1, handled.size());
		assertEquals("https://www.example.com/x", handled.get(0));
		assertEquals(100, browser.getLoadingProgress());
	}

	private class Recorder implements LoadCallback {
		private final String name;

		Recorder(String name) {
			this.name = name;
		}

		public void onLoaded(BrowserComponent component) {
			loaded.add(name);
		}
	}
}
