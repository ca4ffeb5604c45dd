/*
 * One-shot listener for the editor pane's page property. On the first change it marks the owner
 * loaded and removes itself, so later page changes do not repeat the callback, and then runs the
 * callback.
 */
package app.browser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PageLoadListener implements PropertyChangeListener {
	final LoadCallback callback;
	final BrowserComponent component;
	final EditorPaneComponent owner;
	
	PageLoadListener(EditorPaneComponent owner, LoadCallback callback, BrowserComponent component) {
		this.owner = owner;
		this.callback = callback;
		this.component = component;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		owner.loaded = true;
		owner.pane.removePropertyChangeListener("page", this);
		callback.onLoaded(component);
	}
}
