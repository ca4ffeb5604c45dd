package app.login2;

import app.base.BaseController;
import app.game.LoginFailureReason;
import app.lobby5.LobbyConnection;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.settings2.ClientSettings;
import app.tabs.keys.PropertyMap;
import common.SecureString;
import credentials.CredentialsStore;
import definitions.ClientProperty;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * The LoginModel contains the state information that governs the user's login and credentials 
 * input. It also is responsible for dealing with the results of a login attempt.
 */
public class LoginModel extends BaseController implements LoginStateListener {
	
	/**
	 * Set by resetCredentials and read by the controller's onActivate, which clears the view's
	 * fields once and then sets this back to false.
	 */
	private boolean loginInProgress = false;
	
	
	/**
	 * Sets up the state for the model, including the error message and the logon state-related 
	 * objects. Any saved credentials (stored in a CredentialsStore) are also retrieved and 
	 * prepared ready for view on load.
	 * 
	 * @param credentials the client's credentials.
	 * @param loginService the object that communicates the logon requests to the server.
	 * @param session the PropertyMap encoding variables relevant to this login.
	 * @param loginController the object that organises the logon process for the client.
	 * @param translationService an object that provides message translations for the login 
	 * interface.
	 * @param settings Client operating parameters (e.g. whether credentials are kept in memory)
	 */
	public LoginModel(
			CredentialsStore credentials,
			LobbyConnection loginService,
			PropertyMap session,
			LoginController loginController,
			MessageProvider translationService,
			ClientSettings settings) 
	{
		super(translationService);
		
		// Kept so that LoginErrorHandler can check isKeepCredentialsInMemory after a successful login.
		this.settings = settings;
		// Registering as a listener makes onLoginStateChanged route login state changes to the
		// current callbacks.
		loginController.addListener(this);
		this.statusMessage = "";
		this.loginService = loginService;
		this.session = session;
		// The form starts in the attempt state, so credentials are accepted first. callbacks is
		// set here and is never null afterwards.
		this.setCallbacks(new LoginAttemptHandler(this, loginController));
	
		this.credentials = credentials; 
		this.savedUsername = credentials.getUsername();
		// A stored remember-username choice is used only when isSaveUserEnabled is on; otherwise it
		// starts false whatever the store holds.
		this.rememberUsername = settings.isSaveUserEnabled()? credentials.isRememberUsername(): false;
		// The stored password is wrapped right away so the model always holds a SecureString, even
		// before any login. Like the remember-password choice below, it is used only when saving
		// passwords is switched on (isSaveUserPwdEnabled); otherwise the form starts without one.
		this.password = new SecureString(settings.isSaveUserPwdEnabled()? credentials.getPassword(): "");
		// A stored remember-password choice is used only when isSaveUserPwdEnabled is on; otherwise
		// it starts false.
		this.rememberPassword = settings.isSaveUserPwdEnabled()? credentials.isRememberPassword(): false;
	}

	private String savedUsername;     // The saved username
	private String statusMessage;     // A message to display in the view regarding the login status 
	private boolean rememberUsername; // Remember username yes/no?
	private SecureString password;    // The saved password value 
	private boolean rememberPassword; // Remember password yes/no?
	
	private CredentialsStore credentials;
	private LobbyConnection loginService;
	private LoginCallbacks callbacks;  // The logon callbacks of the current state
	private PropertyMap session;       // The session key values
	private ClientSettings settings;

	
	/**
	 * Retrieve the message displayed in the view regarding the current login status.
	 * 
	 * @return the login status message.
	 */
	public String getStatusMessage() {
		return statusMessage;
	}
	
	/**
	 * Set the login status message.
	 * 
	 * @param statusMessage the message indicating the current login status.
	 */
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	/**
	 * Set the previously saved username for auto-filling a new logon form.
	 * 
	 * @param username the saved username.
	 */
	public void setSavedUsername(String username) {
		this.savedUsername = username;
	}

	/**
	 * Retrieve the previously saved username for auto-filling a new logon form.
	 * 
	 * @return the saved username.
	 */
	public String getSavedUsername() {
		return savedUsername;
	}

	/**
	 * Sets the current status for remember username.
	 * 
	 * @param rememberUsername true if username is to be persisted.
	 */
	public void setRememberUsername(boolean rememberUsername) {
		this.rememberUsername = rememberUsername;
	}
	
	/**
	 * Retrieve username persistence status.
	 * 
	 * @return true if username is set to be persisted.
	 */
	public boolean isRememberUsername() {
		return rememberUsername;
	}
	
	/**
	 * Retrieve the saved password.
	 * 
	 * @return a SecureString containing the password to auto-fill a new logon form.
	 */
	public SecureString getPassword() {
		return password;
	}
	
	/**
	 * Set the password to be persisted for auto-filling a new logon form.
	 * 
	 * @param value the new password.
	 */
	public void setPassword(SecureString value) {
		this.password = value;
	}
	
	/**
	 * Toggle password persistence with this method.
	 * 
	 * @param value true if the password is to be persisted.
	 */
	public void setRememberPassword(boolean value) {
		this.rememberPassword = value;
	}
	
	/**
	 * Determine if password is set to be persisted.
	 * 
	 * @return true if the password is persisted.
	 */
	public boolean isRememberPassword() {
		return rememberPassword;
	}
	
	/**
	 * Is login enabled at the moment? It's not if the the controller state isn't designed 
	 * to accept credentials at the current point in the user's workflow.
	 * 
	 * @return true if it's OK to accept and handle credentials input.
	 */
	public boolean isLoginEnabled() {
		// The answer comes from the current state: true in LoginAttemptHandler and false in
		// LoginErrorHandler while a result is awaited.
		return callbacks.canSubmit();		
	}
	
	/**
	 * This method is used as a callback if the user successfully enters credentials in the form. 
	 * It notifies the logon handling mechanism to check them with the server (i.e. 'submit' them).
	 * 
	 * @param username the user's input username.
	 * @param password the user's input password.
	 */
	public void submitCredentials(String username, SecureString password) {
		callbacks.submitCredentials(username, password);
	}

	/**
	 * Callback that notifies the model as soon as the state of logon has changed.
	 * 
	 * @param state the new state of the logon.
	 */
	public void onLoginStateChanged(LoginState state) {
		// Any other state is ignored, and the callbacks stay as they are.
		switch (state) {
		case OTHER_ERROR:
		case DIALOG_LOGIN_ERROR: callbacks.onLoginError(); break;
		case UPWD_CREDENTIALS_GATHERING: callbacks.onCredentialsGathering(); break;
		case LOGGED_IN: callbacks.onLoggedIn(); break;
		}
	}
	// Not part of the model interface or callback, but shared among the different handlers

	// Translates error(s) from the login controller into localized explanation 
	// to be displayed in the view.
	String getLoginErrorMessage(LoginFailureReason loginError) {
		// A null reason or any reason not checked here gets the unknown-error message.
		if (loginError == LoginFailureReason.USER_BLOCKED)
			return translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_ACCOUNT_BLOCKED).format();
		if (loginError == LoginFailureReason.AUTHENTICATION_FAILED)
			return getMessage(ClientProperty.STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_ERROR_AUTHENTICATION_FAILED).format();
		if (loginError == LoginFailureReason.CONNECTION_FAILED)
			return translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_CONNECT_FAILED).format();
		if (loginError == LoginFailureReason.ALREADY_CONNECTED)
			return translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_SESSION_HIJACK).format();		
		if (loginError == LoginFailureReason.MAINTENANCE)
			return translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_MAINTENANCE).format();
		if (loginError == LoginFailureReason.SELF_EXCLUDED)
			return translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_SELF_EXCLUDED).format();
		// Any other reason
		return translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_UNKNOWN).format();
	}
	
	// Passes the credentials to the login service
	void sendCredentials(String username, SecureString password) {
		// Hands the credentials to the lobby connection, which starts the actual logon attempt.
		loginService.logIn(username, password);
	}
	
	// Saves/clears credentials to/from the credential store  
	void saveCredentialPreferences() {
		// Both remember flags are set on the store before save is called with the username and
		// password.
		credentials.setRememberUsername(rememberUsername);
		credentials.setRememberPassword(rememberPassword);
		credentials.save(
				savedUsername,
				new String(password.getChars()));
	}
	
	Message getMessage(ClientProperty key) {
		// ClientProperty keys are always looked up against this login's session map.
		return getMessage(key, session);
	}
	
	void setCallbacks(LoginCallbacks callbacks) {
		this.callbacks = callbacks;
	}
	
	/**
	 * Resets the login model after a successful logon.
	 */
	public void resetCredentials() {
		// Both values are cleared before the login-in-progress flag is set. The onActivate call
		// below then also wipes the view's fields.
		savedUsername = "";
		password = new SecureString("");
		setLoginInProgress(true);
		
		// Refresh the view with the cleared state.
		onActivate();
	}
	
	public boolean isLoginInProgress() {
		return loginInProgress;
	}
	
	public void setLoginInProgress(boolean value) {
		loginInProgress = value;
	}

	ClientSettings getSettings() {
		return settings;
	}
}
