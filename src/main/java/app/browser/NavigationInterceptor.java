/*
 * Browser listener that sends each URL the page tries to open to the handler chain and consumes
 * the event, so the browser itself does not follow it. NavigateTask detaches it during a
 * navigation and LoadProgressListener reattaches it when loading completes.
 */
package app.browser;

import app.log.Logger2;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserAdapter;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent;
import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

import java.io.IOException;

/**
 * Forwards navigation requests to a RequestHandler chain and always consumes
 * the original event.
 */
public class NavigationInterceptor extends WebBrowserAdapter {
	private RequestHandler navigator;
	
	public NavigationInterceptor(RequestHandler navigator) {
		this.navigator = navigator;
	}

	@Override
	public void locationChanging(WebBrowserNavigationEvent e) {
		String url = e.getNewResourceLocation();
		try {
			navigator.handle(new ServerEndpoint(url));
		} catch (IOException e1) {
			Logger2.getInstance().exception(e1);
		}
		// The event is consumed even when handling failed, so the browser still does not follow
		// the link.
		e.consume();
	}
}
