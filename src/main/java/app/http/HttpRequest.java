/*
 * Fixed description of one outgoing GET or POST, created only through the two factories. The body
 * is encoded to ASCII bytes once, in the constructor, and the length of those bytes sets the
 * Content-Length header.
 */
package app.http;

import app.http2.HttpRequestMethod;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
	private HttpRequestMethod method;
	private String name;
	private String url;
	private String body;
	private byte[] bodyBytes;
	private Map headers;

	private HttpRequest (HttpRequestMethod method, String name, String url, String body, Map headers)
	{
		this.method = method;
		this.name = name;
		this.url = url;
		this.body = body;
		this.headers = headers;

		// The body must not be null; GET requests pass an empty string, which gives a zero-length
		// byte array.
		try {
			this.bodyBytes = this.body.getBytes ("ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException (e);
		}
	}

	public static HttpRequest createGet (String name, String url)
	{
		return new HttpRequest (HttpRequestMethod.GET, name, url, "", new HashMap ());
	}

	public static HttpRequest createPost (String name, String url, String body, Map headers)
	{
		return new HttpRequest (HttpRequestMethod.POST, name, url, body, headers);
	}

	public boolean isGet ()
	{
		return method == HttpRequestMethod.GET;
	}

	public boolean isPost ()
	{
		return method == HttpRequestMethod.POST;
	}

	public String getName ()
	{
		return name;
	}

	public String getUrl ()
	{
		return url;
	}

	byte[] getBodyBytes ()
	{
		return bodyBytes;
	}

	public Map getHeaders ()
	{
		// Defaults go in first so that caller headers with the same key replace them; for example,
		// body "a=1&b=2" gives Content-Length "7" unless the headers map supplies its own value.
		final Map tmp = new HashMap ();
		tmp.put ("Content-Type", "application/x-www-form-urlencoded");
		tmp.put ("Content-Length", Integer.toString (bodyBytes.length));
		tmp.putAll (headers);
		return tmp;
	}

}
