package app.links;

import app.selection.StatusCode;

import net.zalvilix.ServerEndpoint;

/**
 * The answer to a link request: a status and, when the link resolved, the URL to open.
 */
public class LinkResponse {

	private final StatusCode statusCode;
	private final ServerEndpoint url;

	public LinkResponse(StatusCode statusCode, ServerEndpoint url) {
		this.statusCode = statusCode;
		this.url = url;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	/**
	 * Null unless the link resolved to a URL.
	 */
	public ServerEndpoint getUrl() {
		return url;
	}

	public String toString() {
		return "LinkResponse[" + statusCode + ", " + url + "]";
	}
}
