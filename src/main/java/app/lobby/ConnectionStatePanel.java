package app.lobby;

import app.base.BaseComponent;
import app.base.BaseController;
import app.base.BasePanel;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import lingo.MessageProvider;

/**
 * The main lobby panel (section tab bar and the section screens). It is shown only while the user
 * is logged in and hidden in every other login state.
 */
public class ConnectionStatePanel extends BaseComponent implements LoginStateListener {

	public ConnectionStatePanel(MessageProvider messages, BasePanel panel,
		BaseController controller, LoginController loginController) {

		super(false, BaseComponent.LAYER_BASE, messages);
		setWindow(panel);
		controller.addListener(this);
		setState(controller);
		loginController.addListener(this);
	}

	public void onLoginStateChanged(LoginState newState) {
		((BaseController) getStateProvider()).setActive3(newState == LoginState.LOGGED_IN);
	}
}
