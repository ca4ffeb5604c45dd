package eventbus;

import app.proxy.MethodCall;
import messaging.EventListener2;

/**
 * What a recording keeps: the calls that carry events and values (posts, addresses, check points).
 * A call that hands over a listener (a bus registration) is left out: the listener belongs to the
 * running client, which registers its own again when a recording is replayed.
 */
public class EventArgumentsFilter implements EventFilter {
	@Override
	public boolean accepts(MethodCall m) {
		Object[] args = m.getArguments();
		for (int i = 0; args != null && i < args.length; i++) {
			if (args[i] instanceof EventListener2) {
				return false;
			}
		}
		return true;
	}
}
