/*
 * Picks the handshake implementation from the enabled flag fixed at construction: a
 * HandshakeServiceImpl built on the link-server client and request builder, or the disabled
 * implementation, which uses neither.
 */
package handshake;

import app.links.LinkConfigLoader;
import app.links.LinkCredentials;
import app.links.LinkRequestBuilder;
import app.links.LinkServer;
import app.links.LinkServerClient;
import app.log.Logger2;
import sslhttp.HttpRequestFactory;

public class HandshakeServiceFactory {

	private final boolean enabled;
	private final LinkServer linkService;
	private LinkRequestBuilder requestFactory;
	
	public HandshakeServiceFactory(boolean enabled, LinkCredentials credentials, LinkConfigLoader loader, String siteLink, 
			String locale) {
		// A final field can't be assigned in a constructor that calls this(...), so requestFactory
		// is non-final and is set after the call.
		this(enabled, new LinkServerClient(loader, new HttpRequestFactory()));
		this.requestFactory = new LinkRequestBuilder(credentials, siteLink, locale);
	}
	
	/**
	 * Leaves requestFactory null until the public constructor assigns it.
	 */
	private HandshakeServiceFactory(boolean enabled, LinkServer linkService) {
		this.enabled = enabled;
		this.linkService = linkService;
	}
	
	public HandshakeService createHandshakeService() {
		if(enabled) {
			Logger2.getInstance().debug(this, "Handshake enabled, use HandshakeServiceImpl.");
			
			// Every service this factory creates shares the same linkService and requestFactory.
			return new HandshakeServiceImpl(linkService, requestFactory);
		} 
		
		Logger2.getInstance().debug(this, "Handshake disabled, use HandshakeServiceDisabledImpl.");
		return new HandshakeServiceDisabledImpl();
	}
}
