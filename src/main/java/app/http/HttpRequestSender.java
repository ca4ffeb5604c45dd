/*
 * Sends HttpRequests through a GfpClient and routes each asynchronous reply back to a
 * ResultListener. Despite its name, onResponse is the sending entry point: it draws a fresh key,
 * records the caller's tag under that key in pendingRequests, then dispatches the request as a GET
 * or a POST. The client reports back by key to onReply or onRequestFailed, and each of these
 * removes the tag. A reply is turned into an HttpResponse and delivered together with its tag,
 * while a failure is only logged.
 */
package app.http;

import app.game.ResultListener;
import app.log.Logger2;
import app.http2.HttpRequestTag;
import app.http2.HttpResponse;
import app.http2.HttpResponseCode;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ReplyListener;
import common.Assert;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestSender implements ResponseListener, ReplyListener {

	/**
	 * Maps boxed request keys to the tag waiting for that key's reply; an entry lives from
	 * dispatch until the reply or the failure arrives.
	 */
	private Map pendingRequests;
	private GfpClient client;
	private RequestKeyCounter keyGenerator;
	private ResultListener responseListener;

	public HttpRequestSender (final GfpClient client, final ResultListener responseListener)
	{
		this.pendingRequests = new HashMap();
		this.client = client;
		this.responseListener = responseListener;
		setKeyGenerator (new RequestKeyCounter ());
	}

	void setKeyGenerator (RequestKeyCounter newGenerator)
	{
		this.keyGenerator = newGenerator;
	}

	public void onResponse (final HttpRequest request, final HttpRequestTag tag)
	{
		final int requestKey = keyGenerator.next ();
		// The tag is stored before sending, so a reply that arrives during dispatch can still find
		// it.
		storeRequest (requestKey, tag);
		dispatch (requestKey, request);
	}

	public HttpRequestTag takeRequest (int requestKey)
	{
		// The key must have been stored and not yet taken; because the entry is removed, a second
		// reply for the same key finds nothing.
		Assert.requireTrue (pendingRequests.containsKey (requestKey), "Expected the request to be stored.");
		return (HttpRequestTag) pendingRequests.remove (requestKey);
	}

	public HttpResponse buildResponse (int code, String url, Map metaData, byte[] rawData)
	{
		// Decodes the bytes with the platform default charset; url and metaData are not used.
		final String body = new String (rawData);
		final HttpResponseCode responseCode = new HttpResponseCode (code);
		return new HttpResponse (responseCode, body);
	}

	void storeRequest (final int requestKey, final HttpRequestTag requestTag)
	{
		pendingRequests.put (requestKey, requestTag);
	}

	private void dispatch (final int requestKey, final HttpRequest request)
	{
		if (request.isGet ()) {
			sendGet (requestKey, request);
		} else if (request.isPost ()) {
			sendPost (requestKey, request);
		} else {
			throw new RuntimeException ("Request method on HTTP Request was neither GET or POST.");
		}
	}

	private void sendGet (int requestKey, HttpRequest httpRequest)
	{
		final String name = httpRequest.getName ();
		final String url = httpRequest.getUrl ();
		Logger2.getInstance ().debug (this, "Sending HTTP GET request to URL " + url);
		// GET sends no extra headers, because its parameters are already in the URL.
		client.sendMessage (requestKey, name, url, new HashMap (), this);
	}

	private void sendPost (int requestKey, HttpRequest httpRequest)
	{
		final String serviceName = httpRequest.getName ();
		final String url = httpRequest.getUrl ();
		final byte [] body = httpRequest.getBodyBytes ();
		final Map headers = httpRequest.getHeaders ();
		Logger2.getInstance ().debug (this, "Sending HTTP POST request to URL " + url);
		client.sendMessageWithData (requestKey, serviceName, url, headers, body, this);
	}

	public void onReply (int requestKey, int result, String url, Map metaData, byte[] rawData)
	{
		Logger2.getInstance ().debug (this, "httpResponse");
		final HttpRequestTag tag = takeRequest (requestKey);
		HttpResponse response = buildResponse (result, url, metaData, rawData);
		responseListener.onResult (tag, response);
	}

	public void onRequestFailed (int requestKey)
	{
		// No result reaches the ResultListener for a failed request.
		Logger2.getInstance ().error ("HTTP Request Failed. HTTPRequestTag = " + takeRequest (requestKey));
	}
}
