package app.links;

import app.payment2.LinkRequest;

import java.util.UUID;

/**
 * Builds link requests that carry the player's credentials, the site and the language besides the
 * caller's own parameters.
 */
public class LinkRequestBuilder {

	private final LinkCredentials credentials;
	private final String site;
	private final String language;

	public LinkRequestBuilder(LinkCredentials credentials, String site, String language) {
		this.credentials = credentials;
		this.site = site;
		this.language = language;
	}

	/**
	 * A request without parameters of its own, under a fresh id.
	 */
	public LinkRequest buildRequest(String name) {
		return buildRequest(name, UUID.randomUUID(), new ParamMap());
	}

	/**
	 * The credentials are read now, so a later login change applies to the next request. The
	 * caller's parameters come after them and win on a clash.
	 */
	public LinkRequest buildRequest(String name, UUID id, ParamMap params) {
		ParamMap all = new ParamMap();
		all.put("user", credentials.getUser());
		all.put("token", credentials.getToken());
		all.put("site", site);
		all.put("lang", language);
		all.putAll(params);
		return new LinkRequest(name, id, all);
	}
}
