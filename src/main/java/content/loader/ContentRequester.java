/*
 * Loads category content into a browser component once a result arrives. onComplete looks up the
 * link key for the category. If the browser has not loaded yet, the key goes to the LinkSender
 * with a ContentResponseHandler, which navigates the browser to the returned URL. If the browser
 * is already loaded, the callback runs at once; here that callback is the do-nothing
 * EmptyContentCallback.
 */
package content.loader;

import app.browser.BrowserComponent;
import app.browser.LoadCallback;
import app.lobby5.GameCategory;
import app.link.LinkSender;
import linkmap.ResultListener;

import java.util.Map;

public class ContentRequester implements ResultListener {

	private final Map keyMap = new ContentKeyMap(this);
	private LinkSender client;

	public ContentRequester(final LinkSender client) {
		this.client = client;
	}

	/**
	 * A category missing from the key map yields a null key, which is passed on unchanged.
	 */
	public void onComplete(final BrowserComponent browser, final GameCategory category) {
		final String key = (String) keyMap.get(category);
		fetchContent(browser, key, new EmptyContentCallback(this));
	}

	private void fetchContent(final BrowserComponent browser, final String key, final LoadCallback callback) {
		if (!browser.isLoaded()) {
			client.send(key, new ContentResponseHandler(this, browser, callback));
		} else {
			callback.onLoaded(browser);
		}
	}

}
