/*
 * Proxy handler that runs before each call is delegated to the target. It builds a method call
 * from the method and arguments, and if the owning factory's filter accepts it, sends an event
 * with this handler's name to the factory's writer.
 */
package eventbus;

import app.proxy.DelegatingHandler;
import app.proxy.MethodCall;

import java.lang.reflect.Method;

class RecordingHandler extends DelegatingHandler {
	private String name;
	final RecordingProxyFactory owner;

	RecordingHandler(RecordingProxyFactory owner, String name, Object o) {
		super(o);
		this.owner = owner;
		this.name = name;
	}

	@Override
	protected void beforeInvoke(Method method, Object[] args) {
		MethodCall call = new MethodCall(method, args);
		if (owner.filter.accepts(call)) {
			owner.writer.write(new Event(name, call));
		}
	}
}
