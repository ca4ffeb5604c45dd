/*
 * Composite RequestHandler that passes each request to the first registered handler, in insertion
 * order, whose canHandle accepts it.
 */
package net.zalvilix;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HandlerChain implements RequestHandler {

	private List handlers= new LinkedList();
	
	public boolean canHandle(ServerEndpoint request) {
		return findHandler(request) != null;
	}

	/**
	 * Linear scan that stops at the first match; it returns null when no handler accepts the
	 * request or the list is empty.
	 */
	private RequestHandler findHandler(ServerEndpoint request) {
		RequestHandler candidate= null;
		Iterator iter= handlers.iterator();
		while (iter.hasNext()) {
			RequestHandler h= (RequestHandler) iter.next();
			if (h.canHandle(request)) {
				candidate= h;
				break;
			}
		}
		return candidate;
	}

	/**
	 * Searches again rather than reusing an earlier canHandle result. The return value reports
	 * only whether a handler was found, not that handler's own boolean result.
	 */
	public boolean handle(ServerEndpoint request) throws IOException {
		RequestHandler h= findHandler(request);
		if (h != null) {
			h.handle(request);
		}
		return h != null;
	}
	
	public void addHandler(RequestHandler handler) {
		handlers.add(handler);
	}
}
