/*
 * Template for one remote service: a method, a path, a service name and an ordered list of
 * parameter keys. buildRequest pairs those keys by index with the caller's values and produces an
 * HttpRequest. GET puts every pair into the URL query, while POST can put them into a form-encoded
 * body, into headers, or both, as the two flags choose.
 */
package app.http;

import app.http2.HttpRequestMethod;
import app.http2.UrlBuilder;
import common.Assert;

import java.util.HashMap;
import java.util.Map;

public class HttpService {

	private HttpRequestMethod method;
	private String path;
	private String serviceName;
	private String[] keys;
	private boolean useBody;
	private boolean useParams;

	public static HttpService createPost (String path, String serviceName, String[] keys, boolean useBody, boolean useParams)
	{
		return new HttpService (HttpRequestMethod.POST, path, serviceName, keys, useBody, useParams);
	}

	public static HttpService createGet (String path, String serviceName, String[] keys)
	{
		// The GET path never reads the flags set here.
		return new HttpService (HttpRequestMethod.GET, path, serviceName, keys, true, false);
	}

	private HttpService (HttpRequestMethod method, String path, String serviceName, String[] keys, boolean useBody, boolean useParams)
	{
		this.method = method;
		this.path = path;
		this.serviceName = serviceName;
		// Cloned so that later changes to the caller's array cannot change this service's keys.
		this.keys = keys.clone ();
		this.useBody = useBody;
		this.useParams = useParams;
	}

	public HttpRequest buildRequest (String[] values)
	{
		// values[i] is the value for keys[i]; for example, keys {"FUNCTION","FORMAT"} need exactly
		// two values, in that order.
		Assert.assertTrue (keys.length == values.length, "Value array not equal in length to keys array.");
		if (method == HttpRequestMethod.GET) {
			return buildGetRequest (values);
		} else if (method == HttpRequestMethod.POST) {
			return buildPostRequest (values);
		} else {
			throw new RuntimeException ("Request method must be either GET or POST.");
		}
	}

	HttpRequest buildGetRequest (String[] values)
	{
		final UrlBuilder builder = new UrlBuilder (path);
		for (int i = 0; i < keys.length; i++) {
			builder.addParam (keys[i], values[i]);
		}
		final String url = builder.buildUrlString ();
		return HttpRequest.createGet (serviceName, url);
	}

	HttpRequest buildPostRequest (String[] values)
	{
		final String body = buildBody (values);
		final Map params = buildParams (values);
		// The POST URL is the bare path; when useParams is on, the key/value map is sent as
		// request headers.
		return HttpRequest.createPost (serviceName, path, body, params);
	}

	private String buildBody (String[] values)
	{
		// With useBody off the body is empty, so Content-Length becomes 0.
		if (useBody == false) {
			return "";
		}
		final UrlBuilder builder = new UrlBuilder ();
		for (int i = 0; i < keys.length; i++) {
			builder.addParam (keys [i], values [i]);
		}
		return builder.buildParams ();
	}

	private Map buildParams (String[] values)
	{
		Map params = new HashMap ();
		if (useParams == false) {
			return params;
		}
		for (int i = 0; i < keys.length; i++) {
			params.put (keys [i], values [i]);
		}
		return params;
	}
}
