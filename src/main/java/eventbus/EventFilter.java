/*
 * Decides, for each method call, whether it should be recorded as an event.
 */
package eventbus;

import app.proxy.MethodCall;

public interface EventFilter {
	boolean accepts(MethodCall m);
}
