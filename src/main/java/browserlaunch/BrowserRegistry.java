/*
 * Produces a request handler chain, with caller-supplied handlers added to it.
 */
package browserlaunch;

import net.zalvilix.RequestHandler;

public interface BrowserRegistry {

	RequestHandler createChain(RequestHandler... extra);
	
}
