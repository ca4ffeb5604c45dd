/*
 * Maps names to invocation handlers through weak references, so a registered handler can still be
 * garbage collected. Each put first prunes entries whose handler is gone.
 */
package eventbus;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class WeakHandlerRegistry {
	private final Map handlers = new HashMap();

	/**
	 * Returns null when the handler under this name has already been collected.
	 */
	InvocationHandler find(String name) {
		return (InvocationHandler) ((WeakReference) handlers.get(name)).get();
	}

	public void put(String name, InvocationHandler handler) {
		// Pruning on every put keeps cleared entries from piling up for names that are never
		// reused.
		purgeCleared();
		handlers.put(name, new WeakReference(handler));
	}

	private void purgeCleared() {
		for (Iterator iterator = handlers.keySet().iterator(); iterator.hasNext(); ) {
			String key = (String) iterator.next();
			if (((WeakReference) handlers.get(key)).get() == null) {
				iterator.remove();
			}
		}
	}
}
