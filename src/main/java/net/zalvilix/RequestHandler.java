/*
 * Handler that first reports whether it accepts a ServerEndpoint and then handles it.
 */
package net.zalvilix;

import java.io.IOException;

public interface RequestHandler {
	boolean canHandle(ServerEndpoint request);
	boolean handle(ServerEndpoint request) throws IOException;
}
