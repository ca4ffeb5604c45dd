package app.links;

import app.game.ProxyServices;
import app.log.Logger2;
import app.payment2.LinkRequest;
import app.payment2.UserIdentity;
import app.sessions.SessionId;

import messaging.EventBus;
import messaging.SettingsHolder;

import sslhttp.HttpRequestFactory;

import java.util.concurrent.Executor;

/**
 * Answers the link requests posted on the bus: each is resolved on the executor, off the bus
 * thread, and the answer is posted back as a UserIdentity carrying the request's id.
 */
public class LinkService implements ProxyServices {

	private final EventBus bus;
	private final Executor executor;
	private final LinkServer server;

	public LinkService(EventBus bus, Executor executor, LinkConfigLoader links) {
		this(bus, executor, new LinkServerClient(links, new HttpRequestFactory()));
	}

	LinkService(EventBus bus, Executor executor, LinkServer server) {
		this.bus = bus;
		this.executor = executor;
		this.server = server;
	}

	public SettingsHolder getSourceId() {
		return new SettingsHolder(SessionId.application());
	}

	public void onLinkRequest(final LinkRequest request) {
		Logger2.getInstance().debug(this, "Resolving " + request);
		executor.execute(new Runnable() {
			public void run() {
				LinkResponse response = server.fetch(request.getName(), request.getParams());
				bus.post(new UserIdentity(response, request.getId()));
			}
		});
	}
}
