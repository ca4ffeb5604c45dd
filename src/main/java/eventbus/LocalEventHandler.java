/*
 * Invocation handler around a target that does nothing before proxied calls, and that can also
 * apply a given method call directly to the target.
 */
package eventbus;

import app.proxy.DelegatingHandler;
import app.proxy.MethodCall;

import java.lang.reflect.Method;

class LocalEventHandler extends DelegatingHandler {
	LocalEventHandler(Object o) {
		super(o);
	}

	@Override
	protected void beforeInvoke(Method method, Object[] args) {
	}

	Object dispatch(MethodCall call) {
		return call.invoke(getTarget());
	}
}
