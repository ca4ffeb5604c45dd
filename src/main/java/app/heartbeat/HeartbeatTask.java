/*
 * Runnable that resolves the heartbeat endpoint. It builds a request for the endpoint, fetches the
 * link from the status service and, when the status is SUCCESS or UNKNOWN, parses the returned
 * address into a URL for the sink. Every failure is logged as a warning and swallowed, so run does
 * not throw and the sink is not called.
 */
package app.heartbeat;

import app.links.LinkRequestBuilder;
import app.links.LinkResponse;
import app.links.LinkServer;
import app.selection.StatusCode;
import app.log.Logger2;
import app.payment2.LinkRequest;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Looks up the heartbeat link and hands a valid URL to the sink.
 */
public class HeartbeatTask implements Runnable {

	private final LinkServer statusService;
	private LinkRequestBuilder lookupService;

	private final HeartBeatSink urlHandler;
	private final String endpoint;

	public HeartbeatTask(HeartBeatSink urlHandler, LinkServer statusService, LinkRequestBuilder lookupService, String endpoint) {
		this.urlHandler = urlHandler;
		this.statusService = statusService;
		this.lookupService = lookupService;
		this.endpoint=endpoint;
	}

	public void run()
	{
		try {
			LinkRequest request;
			LinkResponse response;
			request = lookupService.buildRequest(endpoint);
			response = statusService.fetch(endpoint, request.getParams());
			if (isHeartbeatAcceptable(response)) {
				URL url = new URL(response.getUrl().getUrl());
				this.urlHandler.onLinkReceived(url);
			}
		} catch (MalformedURLException e) {
			// A bad address gets its own warning, separate from failures in the lookup itself.
			Logger2.getInstance().warn("Heartbeat URL not properly formatted: " + e.getMessage());
		} catch (Exception e) {
			Logger2.getInstance().warn("Heartbeat link lookup failed: " + e.getMessage());
		}
	}

	private boolean isHeartbeatAcceptable(LinkResponse resp) {
		StatusCode code = resp.getStatusCode();
		// UNKNOWN is accepted along with SUCCESS, so only other statuses hold back the link.
		return code == StatusCode.UNKNOWN || code == StatusCode.SUCCESS;
	}
}
