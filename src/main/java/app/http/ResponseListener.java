/*
 * Accepts a request together with the tag that should come back with its result.
 */
package app.http;

import app.http2.HttpRequestTag;

public interface ResponseListener {
	public void onResponse (HttpRequest httpRequest, HttpRequestTag httpRequestTag);
}
