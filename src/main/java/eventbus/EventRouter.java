/*
 * Wraps each target in a proxy and registers that proxy's handler under the given name. Replaying
 * an event looks up the handler by the event's name and applies the event's call to that handler's
 * target. The registry holds handlers only weakly.
 */
package eventbus;

import app.proxy.ProxyFactory;

public class EventRouter implements EventHandler, ProxyWrapper {
	private WeakHandlerRegistry handlers = new WeakHandlerRegistry();

	@Override
	public Object handle(Event e) {
		return ((LocalEventHandler) handlers.find(e.getName())).dispatch(e.getAction());
	}

	@Override
	public Object wrap(String name, Object o) {
		LocalEventHandler handler = new LocalEventHandler(o);
		Object proxy = ProxyFactory.createProxy(o, handler);
		handlers.put(name, handler);
		return proxy;
	}
}
