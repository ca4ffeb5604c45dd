/*
 * Completes a native navigation once the browser reports progress above 99. It reattaches the
 * interceptor, clears the loading flag, marks the owner loaded, and runs the task's callback
 * followed by every queued callback.
 */
package app.browser;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserAdapter;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserEvent;

import java.util.Iterator;

class LoadProgressListener extends WebBrowserAdapter {
	final NavigateTask task;
	
	LoadProgressListener(NavigateTask task) {
		super();
		this.task = task;
	}

	public void loadingProgressChanged(WebBrowserEvent e) {
		JWebBrowser webBrowser = e.getWebBrowser();
		if (webBrowser.getLoadingProgress() > 99) {
			task.owner.rebindNavigator();
			task.owner.loading = false;
			task.owner.loaded = true;
			task.callback.onLoaded(task.component);
			// Queued callbacks receive the task's component, and the queue is then emptied so each
			// runs once.
			for (Iterator it = task.owner.pendingCallbacks.iterator(); it.hasNext(); ) {
				LoadCallback callback = (LoadCallback) it.next();
				callback.onLoaded(task.component);
			}
			task.owner.pendingCallbacks.clear();
		}
	}
}
