/*
 * Fans each ViewListener callback out to the registered listeners in insertion order, and sends it
 * to the fallback instead only when none are registered. ConnectionController owns one of these
 * per connection and reads listenerCount to decide when to raise NO_LISTENERS.
 */
package connection;

import app.callback.ViewListener;
import common.Assert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListenerList implements ViewListener {
	private final ViewListener fallback;
	private final List listeners;

	ListenerList(ViewListener aFallback) {
		Assert.assertTrue(aFallback != null, "Null fallback listener received");
		this.fallback = aFallback;
		this.listeners = new ArrayList();
	}

	public void addListener(ViewListener listener) {
		Assert.assertTrue(listener != null, "Null listener added");
		// ArrayList.add always returns true, so a duplicate is accepted and gets every callback
		// twice; each removeListener call drops one copy.
		Assert.requireTrue(this.listeners.add(listener), "Listener added twice");
	}

	public void removeListener(ViewListener listener) {
		Assert.assertTrue(listener != null, "Null listener removed");
		final boolean removeOutcome = this.listeners.remove(listener);
		// Removing a listener that is not listed makes this assertion fail.
		Assert.requireTrue(removeOutcome, "Listener removed twice");
	}

	int listenerCount() {
		return this.listeners.size();
	}

	public void onOpen() {
		for (Iterator it = this.listeners.iterator(); it.hasNext();) {
			ViewListener each = (ViewListener) it.next();
			each.onOpen();
		}
		// The empty check runs after the loop. For example, with no subscribers onRefresh reaches
		// ManagerListener, while with one subscriber the fallback is skipped.
		if (this.listeners.isEmpty()) {
			this.fallback.onOpen();
		}
	}

	public void onClose() {
		for (Iterator it = this.listeners.iterator(); it.hasNext();) {
			ViewListener each = (ViewListener) it.next();
			each.onClose();
		}
		if (this.listeners.isEmpty()) {
			this.fallback.onClose();
		}
	}

	public void onSelect() {
		for (Iterator it = this.listeners.iterator(); it.hasNext();) {
			ViewListener each = (ViewListener) it.next();
			each.onSelect();
		}
		if (this.listeners.isEmpty()) {
			this.fallback.onSelect();
		}
	}

	public void onDismiss() {
		for (Iterator it = this.listeners.iterator(); it.hasNext();) {
			ViewListener each = (ViewListener) it.next();
			each.onDismiss();
		}
		if (this.listeners.isEmpty()) {
			this.fallback.onDismiss();
		}
	}

	public void onRefresh() {
		for (Iterator it = this.listeners.iterator(); it.hasNext();) {
			ViewListener each = (ViewListener) it.next();
			each.onRefresh();
		}
		if (this.listeners.isEmpty()) {
			this.fallback.onRefresh();
		}
	}

}
