package app.browser;

import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

/**
 * Allows circular reference between handler and navigator.
 */
public class CallbackSlot implements RequestHandler {
	/**
	 * Null until setComponent; the factories fill it right after building the component.
	 */
	private BrowserComponent component = null;
	
	/**
	 * Set the component so it can navigate() once it is done making a request (part of a chain)
	 * and output is returned to it. 
	 */
	void setComponent(BrowserComponent component) {
		this.component = component;
	}
	
	@Override
	/**
	 * Accepts every endpoint.
	 */
	public boolean canHandle(ServerEndpoint endpoint) {
		return true;
	}
	
	@Override
	/**
	 * Navigates the associated browser component to viewable output.
	 */
	public boolean handle(ServerEndpoint endpoint) {
		// Requires setComponent first; the endpoint URL is loaded back into this same component.
		component.navigate(endpoint.getUrl());
		return true;
	}
}
