/*
 * Builds a request handler chain for the applet client, in which every URL target key is served by
 * an AppletBrowserHandler bound to the same applet. Callers pass any extra handlers to
 * createChain, which appends them to the built-in ones.
 */
package browserlaunch;

import app.browser2.AppletBrowserHandler;

import net.zalvilix.HandlerChain;
import net.zalvilix.RequestHandler;

import java.applet.Applet;

public class AppletBrowserRegistry implements BrowserRegistry {

	private Applet applet;

	public AppletBrowserRegistry(Applet applet) {
		this.applet = applet;
	}

    public RequestHandler createChain(RequestHandler... extra) {
        // Each call builds a fresh chain. Extras go after the eight built-in handlers, in the
        // order given, and an empty array adds nothing.
        HandlerChain result = buildHandlers();
        for (RequestHandler requestHandler : extra) {
	        result.addHandler(requestHandler);
		}
        return result;
	}

	private HandlerChain buildHandlers() {
		HandlerChain chain = new HandlerChain();
		chain.addHandler(new AppletBrowserHandler("browser:mini", applet));
		chain.addHandler(new AppletBrowserHandler("browser:external", applet));
		chain.addHandler(new AppletBrowserHandler("browser:embedded", applet));
		chain.addHandler(new AppletBrowserHandler("urlmini", applet));
		chain.addHandler(new AppletBrowserHandler("urlinternal", applet));
		chain.addHandler(new AppletBrowserHandler("urlexternal", applet));
		chain.addHandler(new AppletBrowserHandler("urlembedded", applet));
		chain.addHandler(new AppletBrowserHandler("url", applet));
		return chain;
	}
	
}
