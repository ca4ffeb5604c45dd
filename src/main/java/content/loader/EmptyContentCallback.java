/*
 * A load callback that does nothing; ContentRequester passes it when no follow-up is needed after
 * content loads.
 */
package content.loader;

import app.browser.BrowserComponent;
import app.browser.LoadCallback;

class EmptyContentCallback implements LoadCallback {
	final ContentRequester owner;

	EmptyContentCallback(final ContentRequester owner) {
		this.owner = owner;
	}

	public void onLoaded(final BrowserComponent browser) {
		// Do nothing
	}
}
