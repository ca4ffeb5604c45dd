/*
 * Wraps objects in proxies that record their method calls. Each proxy's handler reads this
 * factory's writer and filter, and the name given at wrap time labels every event it writes.
 * Without a filter, every call is recorded.
 */
package eventbus;

import app.proxy.ProxyFactory;

public class RecordingProxyFactory implements ProxyWrapper {
	final EventWriter writer;
	final EventFilter filter;

	public RecordingProxyFactory(EventWriter writer) {
		this(writer, ACCEPT_ALL);
	}

	public RecordingProxyFactory(EventWriter writer, EventFilter filter) {
		this.writer = writer;
		this.filter = filter;
	}

	private static final EventFilter ACCEPT_ALL = new AcceptAllFilter();

	@Override
	public Object wrap(String name, Object o) {
		return ProxyFactory.createProxy(o, new RecordingHandler(this, name, o));
	}
}
