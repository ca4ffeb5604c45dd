/*
 * Requests a LOGIN_HANDSHAKE link from the link server and maps the reply to an event: a
 * ResponseHolder with the link URL when the status is SUCCESS, otherwise a NullResponse.
 */
package handshake;

import messaging.BaseEvent;
import app.links.LinkRequestBuilder;
import app.links.LinkResponse;
import app.links.LinkServer;
import app.selection.StatusCode;
import app.log.Logger2;
import app.payment2.LinkRequest;
import ui.response.NullResponse;
import ui.response.ResponseHolder;

public class HandshakeServiceImpl implements HandshakeService {

	private final LinkServer linkService;
	private LinkRequestBuilder requestFactory;
	
	public HandshakeServiceImpl(LinkServer linkService, LinkRequestBuilder requestFactory) {
		this.linkService = linkService;
		this.requestFactory = requestFactory;
	}

	@Override
	public BaseEvent performHandshake() {
		Logger2.getInstance().debug(this, "Performing handshake.");
		
		try {
			LinkRequest request = requestFactory.buildRequest("LOGIN_HANDSHAKE");
			LinkResponse link = linkService.fetch(request.getName(), request.getParams());
			
			return handleHandshakeLink(link);
		} catch (Throwable t) {
			Logger2.getInstance().warn(this, "Problem retrieving handshake link: " + t.getMessage() + ", skipping handshake.");
			
			return new NullResponse();
		}
	}
	
	private BaseEvent handleHandshakeLink(LinkResponse link) {
		Logger2.getInstance().debug(this, "Handshake link: " + link);
		
		if(isSuccess(link)) {
			Logger2.getInstance().debug(this, "Handshake indicates user needs to deal with link.");
			
			return new ResponseHolder(link.getUrl());
		}
		
		Logger2.getInstance().debug(this, "Handshake indicates user is ready to login.");
		
		return new NullResponse();
	}
	
	private boolean isSuccess(LinkResponse link) {
		// Calling equals on the constant means a null status code doesn't throw and counts as not
		// SUCCESS.
		return StatusCode.SUCCESS.equals(link.getStatusCode());
	}
}
