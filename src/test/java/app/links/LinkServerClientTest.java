/*
 * Loads the link configuration from classpath resources with a hand-history template and the
 * language "de". LinkRequestBuilder builds requests from fixed credentials, and
 * LinkServerClient.fetch resolves them by name. Configured names must resolve, template
 * placeholders must be filled from request parameters, and an unknown name must give an error.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.payment2.LinkRequest;
import app.selection.StatusCode;

import browserlaunch.AppletBrowserRegistry;

import lingo.MessageStore;

import resource.ResourceLoader;

import sslhttp.HttpRequestFactory;

import org.junit.Before;
import org.junit.Test;

/**
 * Resolving named links from davinciconfig/links.xml and the hand-history setting, as the link
 * sender does for the cashier and the hand-history button.
 */
public class LinkServerClientTest {

	private LinkConfigLoader links;
	private LinkServerClient server;
	private LinkRequestBuilder requests;

	@Before
	public void setUp() {
		// The first argument is the hand-history template; its ${...} placeholders are filled from
		// the parameters of a request. "de" is the client language.
		links = new LinkConfigLoader(
				"https://history.example/solneno/?ref=${game.code}-${game.id}-${game.round}", "de",
				new MessageStore(false));
		// Reads the link definitions through ResourceLoader, so these tests depend on the
		// configuration resources being on the test classpath.
		links.load(ResourceLoader.create());
		server = new LinkServerClient(links, new HttpRequestFactory());
		requests = new LinkRequestBuilder(new LinkCredentials() {
			public String getUser() {
				return "anna";
			}

			public String getPassword() {
				return "secret";
			}

			public String getToken() {
				return "t 1";
			}
		}, "site", "de");
	}

	@Test
	public void configuredLinkIsOpenedInTheClientLanguage() {
		LinkRequest request = requests.buildRequest("CASHIER");
		// fetch takes the request's name and parameters exactly as the builder produced them.
		LinkResponse response = server.fetch(request.getName(), request.getParams());
		assertEquals(StatusCode.SUCCESS, response.getStatusCode());
		// The client language "de" appears as a path segment of the resolved address.
		assertEquals("https://www.example.com/de/cashier", response.getUrl().getUrl());
		// The address carries the browser key that the applet shell's browser chain opens it by.
		assertTrue(new AppletBrowserRegistry(null).createChain().canHandle(response.getUrl()));
	}

	@Test
	public void handHistoryLinkIsFilledFromTheRequest() {
		ParamMap params = new ParamMap("game.code", "A");
		params.put("game.id", "12");
		params.put("game.round", "3");
		// The random UUID only gives the request a fresh id. The parameters A, 12 and 3 fill the
		// template's three placeholders in order, giving ref=A-12-3.
		LinkRequest request = requests.buildRequest("HAND_HISTORY", java.util.UUID.randomUUID(), params);
		LinkResponse response = server.fetch(request.getName(), request.getParams());
		assertEquals(StatusCode.SUCCESS, response.getStatusCode());
		assertEquals("https://history.example/solneno/?ref=A-12-3", response.getUrl().getUrl());
	}

	@Test
	public void unknownLinkIsAnError() {
		// A name with no configured link returns GENERAL_ERROR with a null URL rather than
		// throwing.
		LinkResponse response = server.fetch("LOGIN_HANDSHAKE", new ParamMap());
		assertEquals(StatusCode.GENERAL_ERROR, response.getStatusCode());
		assertNull(response.getUrl());
	}
}
