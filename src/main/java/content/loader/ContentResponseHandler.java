/*
 * Receives the link response for a content key and navigates the browser to the returned URL,
 * passing the load callback on. A GENERAL_ERROR response is dropped with no navigation and no
 * callback.
 */
package content.loader;

import app.browser.BrowserComponent;
import app.browser.LoadCallback;
import app.link.LinkCallback;
import app.links.LinkResponse;
import app.selection.StatusCode;

class ContentResponseHandler implements LinkCallback {

	final BrowserComponent request;
	final LoadCallback callback;
	final ContentRequester owner;

	ContentResponseHandler(final ContentRequester owner, final BrowserComponent request, final LoadCallback callback) {
		this.owner = owner;
		this.request = request;
		this.callback = callback;
	}

	public void onResponse(final LinkResponse response) {
		// Only GENERAL_ERROR stops here; any other status code goes on to navigation.
		if (response.getStatusCode() == StatusCode.GENERAL_ERROR)
			return;

		request.navigate(response.getUrl().getUrl(), callback);
	}
}
