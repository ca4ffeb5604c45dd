package app.login2;

import app.login.LoginController;
import common.SecureString;
import definitions.ClientProperty;
import lingo.Message;

/**
 * The LoginAttemptHandler handles the credentials the user submits. Complete credentials are 
 * stored and passed on to the login service, after which the model switches to the 
 * LoginErrorHandler state. 
 */
class LoginAttemptHandler implements LoginCallbacks {

	private LoginModel model;
	private LoginController loginFlow;
	
	/**
	 * Creates the handler, encapsulating config details so that this state can be contained separately 
	 * to the model.
	 * 
	 * @param model info on the dialog's state.
	 * @param loginFlow the controller encoding the logical flow through the login process.
	 */
	public LoginAttemptHandler(LoginModel model, LoginController loginFlow) {
		this.model = model;
		this.loginFlow = loginFlow;
	}

	/**
	 * Submit a login attempt to the server with the client's credentials. 
	 */
	public void submitCredentials(String username, SecureString password) {
		// Show status message instructing user to fill out all entries when he/she 
		// submits/presses login missing at least one entry.
		
		if (username.length() == 0) {
			// The username is checked first, so if both are empty only the username warning is
			// shown.
			Message usernameWarning = model.getMessage(ClientProperty.STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_PLEASE_ENTER_USERNAME);
			model.setStatusMessage(usernameWarning.format());
		} 
		else if (password.length() == 0) {
			Message passwordWarning = model.getMessage(ClientProperty.STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_PLEASE_ENTER_PASSWORD);
			model.setStatusMessage(passwordWarning.format());
		} 
		else { 
			// The credentials are stored in the model, sent to the service, and only then is the
			// state switched. Any later submit is ignored until the logon reports back.
			model.setSavedUsername(username);
			model.setPassword(password);
			model.sendCredentials(username, password);
			// From this point canSubmit is false, so the view's fields and Login button are
			// disabled on the next onActivate.
			model.setCallbacks(new LoginErrorHandler(model, loginFlow));
		}
		
		// Redraw the view on basis of the new status
		model.onActivate();
	}

	/**
	 * Sending credentials to the server will begin a logon attempt. When this call is  
	 * performed the logon system will know if this can be done.
	 * 
	 * @return true if the credentials can be sent.
	 */
	public boolean canSubmit() {
		// Always true: this state exists to accept credentials.
		return true;
	}

	/**
	 * The gathering of credentials stage can begin, so the model is activated.
	 */
	public void onCredentialsGathering() {
		// Activating the model brings the controller's setEnabled into play, which fills in the
		// saved credentials.
		model.setActive3(true);
	}

	/**
	 * Switches off the model activation when a successful logon attempt has been made.
	 */
	public void onLoggedIn() {
		model.setActive3(false);
	}

	/**
	 * Called if the logon attempt has returned an error. This call is ignored in this state, 
	 * as no credentials have been submitted yet.
	 */
	@Override
	public void onLoginError() {
		// Not used in this state
	}
}
