/*
 * Wires a LoginController in auto mode, a LobbyActionsImpl with an AuthenticationInfoBuilder and a
 * token provider that is never ready, and a LoginModel over both. Twice, it puts the controller
 * into the logging-in state, delivers an authentication failure, and submits credentials through
 * the form. Each round requires the form to be enabled after the failure and the last recorded
 * state to be HANDSHAKE after the submit. At the end the builder must hold the user name typed
 * into the form.
 */
package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.LoginFailureReason;
import app.lobby.actions.LobbyActionsImpl;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.login3.AuthenticationInfoBuilder;
import app.payment2.ResultEnvelope;
import app.settings2.ClientSettings;
import app.tabs.keys.PropertyMap;
import auth.token.TokenProvider;
import common.SecureString;
import config.KeyProvider;
import credentials.NullCredentialsStore;
import lingo.EmptyMessageProvider;
import midarel.LoggingInState;
import resource.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * login.mode=auto with a refused password: the login form shown after the failure sends the
 * credentials typed there (LoginModel -> LobbyActionsImpl -> LoginController, on to the handshake),
 * and after a second refusal the form takes input again.
 */
public class AutoLoginRetryTest {

	@Test
	public void theFormLogsInAfterAFailedAutomaticLogin() {
		ClientSettings settings = new ClientSettings();
		settings.setLoginMode("auto");
		LoginController flow = new LoginController(null, null, settings, null, null, null);
		// Every state change the controller reports is appended here; only the most recent one is
		// checked.
		final List states = new ArrayList();
		flow.addListener(new LoginStateListener() {
			public void onLoginStateChanged(LoginState state) {
				states.add(state);
			}
		});
		AuthenticationInfoBuilder credentials = new AuthenticationInfoBuilder(new ResourceLoader(), new KeyProvider() {
			public String getKey() {
				return "";
			}
		}, settings);
		TokenProvider noToken = new TokenProvider() {
			public boolean isReady() {
				return false;
			}

			public String getToken() {
				return null;
			}
		};
		LobbyActionsImpl lobby = new LobbyActionsImpl(null, null, credentials, null, settings, noToken, flow,
				null, null, null, null);
		LoginModel form = new LoginModel(new NullCredentialsStore(), lobby, new PropertyMap(), flow,
				new EmptyMessageProvider(), settings);

		// The second round checks that the form opens again after a refusal that followed a login
		// sent from the form itself, and not only after the automatic login.
		for (int attempt = 0; attempt < 2; attempt++) {
			// Switching to LoggingInState first means handleResult receives the failure while a
			// login attempt is in progress.
			flow.switchState(new LoggingInState(flow));
			flow.handleResult(new ResultEnvelope(LoginFailureReason.AUTHENTICATION_FAILED));
			assertTrue(form.isLoginEnabled());
			form.submitCredentials("player1", new SecureString("secret"));
			assertEquals(LoginState.HANDSHAKE, states.get(states.size() - 1));
		}
		// The typed user name must be what the credentials builder produces, which shows that the
		// form's input reached the builder.
		assertEquals("player1", credentials.build().getUsername());
	}
}
