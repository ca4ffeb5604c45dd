package app.http2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * A named web link from the link configuration. Its URL may hold "${name}" placeholders that a
 * request's parameters fill in. A lookup link names a link-server address that is asked for the
 * final URL instead of being opened itself.
 */
public class HttpLink {

	private final String name;
	private final String url;
	private final boolean lookup;

	public HttpLink(String name, String url, boolean lookup) {
		this.name = name;
		this.url = url;
		this.lookup = lookup;
	}

	public String getName() {
		return name;
	}

	/**
	 * The URL as configured, placeholders included.
	 */
	public String getUrl() {
		return url;
	}

	public boolean isLookup() {
		return lookup;
	}

	/**
	 * The URL with each "${key}" of the parameters replaced by its URL-encoded value; placeholders
	 * without a parameter stay as they are.
	 */
	public String expand(Map params) {
		String result = url;
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
			result = result.replace("${" + entry.getKey() + "}", encode(value));
		}
		return result;
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public String toString() {
		return "HttpLink[" + name + (lookup ? " (lookup) " : " ") + url + "]";
	}
}
