package app.browser2;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;
import net.zalvilix.ServerEndpoint;

/**
 * This class only works with browser prefixes and can only be used within an applet.
 * <p/>
 * The included browser is used to launch the supplied URL.
 */
public class AppletBrowserHandler extends SchemeHandler {
	private Applet applet;

	public AppletBrowserHandler(String scheme, Applet applet) {
		super(scheme);
		this.applet = applet;
	}

	@Override
	protected boolean doHandle(ServerEndpoint endpoint) throws MalformedURLException {
		// "_blank" asks for a new window. new URL throws MalformedURLException for an unparsable
		// URL.
		applet.getAppletContext().showDocument(new URL(endpoint.getUrl()), "_blank");
		// showDocument returns nothing, so success cannot be checked.
		return true;
	}
}
