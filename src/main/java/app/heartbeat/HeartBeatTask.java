/*
 * Runnable that POSTs the user's token to the heartbeat URL and then reports completion to its
 * sink. Any Throwable from building the payload, or from opening, writing or executing the
 * request, is logged and reported as a failure first. Completion is reported in both cases, and
 * the state machine relies on it to acknowledge the request.
 */
package app.heartbeat;

import app.http2.HttpConnection;
import app.http2.HttpRequestMethod;
import app.http2.UrlBuilder;
import app.log.Logger2;
import common.Assert;
import sslhttp.HttpRequestFactory;

import java.net.URL;

/**
 * Sends the heartbeat to the server.
 */
class HeartBeatTask implements Runnable {

	private final URL url;
	private final HeartBeatConfig config;
	private final HttpRequestFactory httpClient;
	private final HeartBeatSink listener;

	HeartBeatTask(HeartBeatSink listener, URL url, HeartBeatConfig config) {
		this.listener = listener;
		this.url = url;
		this.config = config;
		this.httpClient = new HttpRequestFactory();
	}

	public void run() {

		try {
		  // The last argument is the negation of isValidateCerts; the timeout comes straight from
		  // the config.
		  HttpConnection request = this.httpClient.open(this.url, HttpRequestMethod.POST, this.config.getTimeout(), !this.config.isValidateCerts());
			request.writeBody(buildTokenPayload());
			request.execute();
		} catch (Throwable e) {
		  Logger2.getInstance().warn(this, "Heartbeat task failed with error: " + e.getMessage());
			this.listener.onHeartBeatFailed(e.toString());
		}
    // Outside the try block, so it runs after a success and after a caught failure alike.
    this.listener.onHeartBeatTaskCompleted();
	}

	/**
	 * Builds the request parameters carrying the token for a heartbeat request.
	 */
	private String buildTokenPayload() {

		final String token = this.config.getToken();

		// Sanity checks
		Assert.requireTrue(token != null, "Token can't be null when sending heartbeats");
		Assert.requireTrue(token.length() > 0,"Token can't be en empty string when sending heartbeats");

		final UrlBuilder builder = new UrlBuilder();
		builder.addParam("function", "heartbeat");
		builder.addParam("version", "1");
		builder.addParam("token", token);

		return builder.buildParams();
	}
}

/* vim: set ts=4 sw=4 expandtab: */
