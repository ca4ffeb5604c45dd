/*
 * An event filter that accepts every method call it is given.
 */
package eventbus;

import app.proxy.MethodCall;

class AcceptAllFilter implements EventFilter {
	@Override
	public boolean accepts(MethodCall m) {
		return true;
	}
}
