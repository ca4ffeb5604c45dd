/*
 * Turns activated hyperlinks in an editor pane into endpoint requests for a handler chain.
 */
package app.browser;

import app.log.Logger2;
import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Forwards activated hyperlinks to the request handler.
 */
class ChipStackTopUpConfiguration implements HyperlinkListener {
	private final RequestHandler handler;
	
	ChipStackTopUpConfiguration(RequestHandler handler) {
		this.handler = handler;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent event) {
		// Only ACTIVATED events pass, so the ENTERED and EXITED events from hovering are dropped.
		if (event.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
			String url = event.getDescription();
			// An IOException from building or handling the endpoint is logged and not propagated.
			try {
				handler.handle(new ServerEndpoint(url));
			} catch (IOException e) {
				Logger2.getInstance().exception(e);
			}
		}
	}
}
