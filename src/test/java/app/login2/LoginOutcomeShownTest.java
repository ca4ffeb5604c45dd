/*
 * Submits credentials to a LoginModel over a LobbyConnection proxy that does nothing, with a
 * LoginController subclass whose last status is always AUTHENTICATION_FAILED. It then delivers the
 * DIALOG_LOGIN_ERROR state by a direct call, as a controller listener would receive it. The form
 * must show the text mapped to the authentication-failure key and take input again.
 */
package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.LoginFailureReason;
import app.lobby5.LobbyConnection;
import app.login.LoginController;
import app.login.LoginState;
import app.settings2.ClientSettings;
import app.tabs.keys.PropertyMap;
import common.SecureString;
import credentials.NullCredentialsStore;
import lingo.EmptyMessageProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A refused login shows the bad-credentials text on the form and lets the user try again. */
public class LoginOutcomeShownTest {

	@Test
	public void badCredentialsAreShownAndTheFormUnlocks() throws Exception {
		LobbyConnection connection = (LobbyConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { LobbyConnection.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return null;
					}
				});
		// Overriding getLastStatus fixes the failure reason, so this controller reports a refused
		// password whenever it is asked.
		LoginController flow = new LoginController(null, null, null, null, null, null) {
			public LoginFailureReason getLastStatus() {
				return LoginFailureReason.AUTHENTICATION_FAILED;
			}
		};
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("constants");
		Element text = doc.createElement("constant");
		// The key ends in AUTHENTICATION_FAILED, the reason the controller reports; it is the only
		// text in the map.
		text.setAttribute("name", "STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_ERROR_AUTHENTICATION_FAILED");
		text.setAttribute("value", "Wrong user name or password");
		root.appendChild(text);
		PropertyMap texts = new PropertyMap();
		texts.load(null, root);
		LoginModel model = new LoginModel(new NullCredentialsStore(), connection, texts, flow,
				new EmptyMessageProvider(), new ClientSettings());

		model.submitCredentials("player1", new SecureString("wrong"));
		// The submit locks the form, so the later unlock can only come from the error state.
		assertFalse(model.isLoginEnabled());
		model.onLoginStateChanged(LoginState.DIALOG_LOGIN_ERROR);

		assertEquals("Wrong user name or password", model.getStatusMessage());
		assertTrue(model.isLoginEnabled());
	}
}
