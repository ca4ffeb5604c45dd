package app.login2;

import app.game.LoginFailureReason;
import app.login.LoginController;
import common.SecureString;

/**
 * The LoginErrorHandler is the form's state after the user's credentials have been submitted. 
 * Further submissions are ignored until the logon process reports back. On an error the reason 
 * is shown and the form returns to the LoginAttemptHandler state.
 */
class LoginErrorHandler implements LoginCallbacks {
	
	private LoginModel model;
	private LoginController loginFlow;
		
	/** 
	 * Constructs the error handler with the relevant details of the model and config so that
	 * the logic is decoupled from the view that will render it on-screen.
	 * 
	 * @param model state object that is capable of being rendered as GUI components considered here.
	 * @param loginFlow the controller object that enables the view to be manipulated.
	 */
	public LoginErrorHandler(LoginModel model, LoginController loginFlow) {
		this.model = model;
		this.loginFlow = loginFlow;		
	}

	/**
	 * Ignored in this state, as credentials have already been submitted.
	 */
	public void submitCredentials(String username, SecureString password) {
		// do nothing, we ignore logging in
	}

	/**
	 * Credentials cannot be submitted in this state.
	 */
	public boolean canSubmit() {
		// Keeps the fields and Login button disabled while a submitted attempt is pending.
		return false;
	}

	/**
	 * The user has been given the opportunity to alter their credentials and begin another 
	 * attempt to log on.
	 */
	public void onCredentialsGathering() {
		model.setActive3(true);
		// Goes back to the attempt state so the user can try again.
		model.setCallbacks(new LoginAttemptHandler(model, loginFlow));
		model.onActivate();
	}

	/**
	 * Saves the credential preferences and, unless credentials are kept in memory, resets the form.
	 */
	public void onLoggedIn() {
		// Preferences are saved before the reset, because resetCredentials empties the saved
		// username and password; the other order would save empty credentials.
		model.saveCredentialPreferences();
		// When credentials are kept in memory they stay in the model and the view.
		if ( ! model.getSettings().isKeepCredentialsInMemory())
			model.resetCredentials();
		model.setActive3(false);
	}

	/**
	 * Shows the reason of the failed logon attempt and returns to the state that accepts 
	 * credentials.
	 */
	public void onLoginError() {
		// The reason is read from the login flow when the error arrives, so it reflects the latest
		// attempt.
		LoginFailureReason error = loginFlow.getLastStatus();
		String message = model.getLoginErrorMessage(error);
		model.setStatusMessage(message);
		// The state is switched before onActivate, so the redraw shows the message with input
		// enabled again.
		model.setCallbacks(new LoginAttemptHandler(model, loginFlow));
		model.onActivate();
    }
}
