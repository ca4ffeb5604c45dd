package app.links;

import app.http2.HttpConnection;
import app.http2.HttpLink;
import app.http2.HttpRequestMethod;
import app.http2.HttpResponseCode;
import app.http2.UrlBuilder;
import app.log.Logger2;
import app.selection.StatusCode;

import net.zalvilix.ServerEndpoint;

import sslhttp.HttpRequestFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * Resolves links from the link configuration. A plain link is its URL with the request's
 * parameters filled in. A lookup link is asked over HTTP: the request's parameters are POSTed
 * (with function=getLink, version=1, name) and the reply body is the URL to open; an empty body
 * means the server has no link for the player (UNKNOWN).
 */
public class LinkServerClient implements LinkServer {

	static final int TIMEOUT_MS = 30000;

	private final LinkConfigLoader links;
	private final HttpRequestFactory httpClient;

	public LinkServerClient(LinkConfigLoader links, HttpRequestFactory httpClient) {
		this.links = links;
		this.httpClient = httpClient;
	}

	public LinkResponse fetch(String name, ParamMap params) {
		HttpLink link = links.getLink(name);
		if (link == null) {
			Logger2.getInstance().warn(this, "No link '" + name + "' is configured");
			return new LinkResponse(StatusCode.GENERAL_ERROR, null);
		}
		String url = link.expand(params);
		if (!link.isLookup()) {
			return resolved(url);
		}
		try {
			HttpConnection connection = httpClient.open(new URL(url), HttpRequestMethod.POST, TIMEOUT_MS, false);
			connection.writeBody(buildQuery(name, params));
			HttpResponseCode code = connection.execute();
			if (!code.isOk()) {
				Logger2.getInstance().warn(this, "Link lookup of '" + name + "' failed with " + code);
				return new LinkResponse(StatusCode.GENERAL_ERROR, null);
			}
			String target = connection.getResponseBody().trim();
			if (target.length() == 0) {
				return new LinkResponse(StatusCode.UNKNOWN, null);
			}
			return resolved(target);
		} catch (Exception e) {
			Logger2.getInstance().warn(this, "Link lookup of '" + name + "' failed: " + e);
			return new LinkResponse(StatusCode.GENERAL_ERROR, null);
		}
	}

	private LinkResponse resolved(String url) {
		try {
			return new LinkResponse(StatusCode.SUCCESS, new ServerEndpoint(url));
		} catch (MalformedURLException e) {
			Logger2.getInstance().warn(this, "Link resolved to a malformed URL: " + url);
			return new LinkResponse(StatusCode.GENERAL_ERROR, null);
		}
	}

	private String buildQuery(String name, ParamMap params) {
		UrlBuilder builder = new UrlBuilder();
		builder.addParam("function", "getLink");
		builder.addParam("version", "1");
		builder.addParam("name", name);
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			builder.addParam((String) entry.getKey(), (String) entry.getValue());
		}
		return builder.buildParams();
	}
}
