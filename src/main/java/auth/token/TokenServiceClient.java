/*
 * Requests a login token from a token service over HTTP and reports the outcome as events on the
 * EventBus. handleTokenRequest opens a POST connection to the URL fixed at construction and writes
 * the form parameters from buildAuthRequest. On an OK response, extractToken strips the "token="
 * prefix and onTokenReceived posts the token as a TextValue. A non-OK code, or any exception along
 * the way, goes to onFailure, which posts a ResultEnvelope with CONNECTION_FAILED. The
 * TokenProviderAdapter is used in this class only to supply the isConnected flag to the connection
 * factory.
 */
package auth.token;

import messaging.BaseEvent;
import messaging.EventBus;
import messaging.SettingsHolder;
import app.game.LoginFailureReason;
import app.game.ProxyServices;
import app.http2.HttpConnection;
import app.http2.HttpRequestMethod;
import app.http2.HttpResponse;
import app.http2.HttpResponseCode;
import app.http2.UrlBuilder;
import app.links.LinkConfigLoader;
import app.log.Logger2;
import app.payment2.ResultEnvelope;
import app.sessions.SessionId;
import app.settings2.ClientSettings;

import model.TextValue;
import model.TokenRequestMessage;

import sslhttp.HttpRequestFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class TokenServiceClient implements ProxyServices {

	private final URL url;
	private final EventBus handler;
	private final String clientCode;
	private final HttpRequestFactory httpClient;
	private TokenProviderAdapter tokenProvider;

	public TokenServiceClient(final String urlStr, final String clientCode, final EventBus handler,
									final ClientSettings context, final LinkConfigLoader services) {
		// A malformed URL is rethrown unchecked, so a bad setting fails when the client is built,
		// not when a request is made.
		try {
			this.handler = handler;
			this.url = new URL(urlStr);
			this.clientCode = clientCode;
			this.httpClient = new HttpRequestFactory();
			this.tokenProvider = new TokenProviderAdapter(context, services);
		} catch (MalformedURLException e) {
			throw new RuntimeException("Token Service URL '" + urlStr + "' is malformed");
		}
	}

	public void handleTokenRequest(final TokenRequestMessage message) {
		Logger2.getInstance().debug(this, "Request Token Message is handled by the Token Service Proxy");
		String username = message.getUsername();
		String password = message.getPassword();

		try {
			// The last argument is TokenProviderAdapter.isConnected, which returns the settings'
			// token-certificate-validation-disabled flag.
			HttpConnection connection = httpClient.open(url, HttpRequestMethod.POST, 30000, tokenProvider.isConnected());
			connection.writeBody(buildAuthRequest(username, password));
			HttpResponseCode httpResponseCode = connection.execute();
			String responseBody = connection.getResponseBody();
			HttpResponse response = new HttpResponse(httpResponseCode, responseBody);

			// A non-OK response logs only the numeric code; the body is not examined.
			if (response.isOk()) {
				// If the body lacks the prefix, the TokenException is caught below and reported as
				// a failure like any other.
				String token = extractToken(response.getBody());
				Logger2.getInstance().debug(this, "Received a token from the operator");
				onTokenReceived(token);
			} else {
				Logger2.getInstance().error(this, "Failed to get token! response code:" + response.getCode().getCode());
				onFailure();
			}
		} catch (Exception e) {
			Logger2.getInstance().error(this, "Failed to get token! Exception:" + e);
			onFailure();
		}
	}

	public SettingsHolder getSourceId() {
		return new SettingsHolder(SessionId.application());
	}

	public void onTokenReceived(final String token) {
		send(new TextValue(token));
	}

	public void onFailure() {
		send(new ResultEnvelope(LoginFailureReason.CONNECTION_FAILED));
	}

	private void send(final BaseEvent event) {
		handler.post(event);
	}

	/**
	 * For example, "token=ab12 \n" gives "ab12", because trim removes surrounding whitespace;
	 * "error=x" throws TokenException, and a null body throws NullPointerException.
	 */
	String extractToken(final String responseBody) throws TokenException {
		String prefix = "token=";
		if (responseBody.startsWith(prefix))
			return responseBody.substring(prefix.length()).trim();
		else
			throw new TokenException();
	}

	/**
	 * Builds the request body with the parameters function, version, user, password and
	 * clientCode, in that order; UrlBuilder does any encoding.
	 */
	String buildAuthRequest(final String username, final String password) {
		UrlBuilder builder = new UrlBuilder();
		builder.addParam("function", "authenticate");
		builder.addParam("version", "1");
		builder.addParam("user", username);
		builder.addParam("password", password);
		builder.addParam("clientCode", clientCode);
		return builder.buildParams();
	}
}
