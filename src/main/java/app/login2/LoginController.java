package app.login2;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.link.LinkSender;
import lingo.MessageProvider;

/**
 * This component deals exclusively with the logging in of the user.
 */
public class LoginController extends BaseComponent implements ActionHandler {

	private LinkSender navigator;
	
	/**
	 * Creates the controller, initialising it with the references to its model, view, a linksender 
	 * and a message provider.
	 * 
	 * @param model the presentation model.
	 * @param view the view that allows the user to input/alter the credentials.
	 * @param navigator the linksender used for the new user and forgotten password links.
	 * @param translations the MessageProvider that supplies text translations in the required language.
	 */
	public LoginController(LoginModel model, LoginView view, LinkSender navigator, MessageProvider translations) {
		super(false, BaseComponent.LAYER_HIGH, translations);
		
		setState(model);
		setWindow(view);
		// The model shows and hides the form through this controller; the form's commands come here.
		model.addListener(this);
		view.setEventListener(this);
		// Afterwards the username box is ticked only when the username is remembered without the
		// password. When both are remembered, only the password box is ticked.
		this.navigator = navigator; 
		
		// Make sure we comply with "do not save password nor username, if decided previously..." 
		if (((LoginModel)getStateProvider()).isRememberUsername() && !((LoginModel)getStateProvider()).isRememberPassword())
			((LoginView)getWindow()).setRememberUsername(true);
		else 
			((LoginView)getWindow()).setRememberUsername(false);
		
		((LoginView)getWindow()).setRememberPassword(((LoginModel)getStateProvider()).isRememberPassword());
	}

	
	
	/** 
	 * Handles login actions (when user presses enter or click login button in the GUI).
	 * This method extracts the username/password entered in the GUI, and sends it to the model.
	 */
	public void onAction(String event) {
		// Commands not listed here are ignored.
		if ("DO_LOGIN".equals(event)) {
			((LoginModel)getStateProvider()).submitCredentials(
					((LoginView)getWindow()).getUsername(), 
					((LoginView)getWindow()).getPassword());
		} 
		else if ("TOGGLE_SAVE_USERNAME".equals(event)) {
			onRememberUsernameToggled(((LoginView)getWindow()).isRememberUsername());
		} 
		else if ("TOGGLE_SAVE_PASSWORD".equals(event)) {
			onRememberPasswordToggled(((LoginView)getWindow()).isRememberPassword());
		} 
		else if ("ACTIONCOMMAND_FORGOT_PASSWORD".equals(event)) { 
			navigator.send("FORGOT_USERNAME_OR_PASSWORD");	
		}
		else if ("ACTIONCOMMAND_NEW_USER".equals(event)) { 
			navigator.send("NEW_USER");				
		}
	}

	
	/**
	 * Ticking the password box unticks the username box in the view but sets both flags in the
	 * model. Unticking clears both flags.
	 */
	private void onRememberPasswordToggled(boolean selected) {
		// Make sure we comply with "remember password implies remember username, if possible for this lobby/site/whatever...."
		if (selected) { 
			((LoginView)getWindow()).setRememberUsername(!selected);
		}
		((LoginModel)getStateProvider()).setRememberPassword(selected); 
		((LoginModel)getStateProvider()).setRememberUsername(selected); 
	}


	/**
	 * Ticking the username box unticks the password box in the view and the model. Unticking
	 * clears only the username flag.
	 */
	private void onRememberUsernameToggled(boolean selected) {
		if (selected) {
			((LoginView)getWindow()).setRememberPassword(!selected);
			((LoginModel)getStateProvider()).setRememberPassword(!selected); 
		}
		((LoginModel)getStateProvider()).setRememberUsername(selected);
	}

	
	
	/**
	 * Set this component as active (or inactive) based on the incoming flag. When activated, the 
	 * saved credentials are filled into the view. 
	 */
	@Override
	public void setEnabled(boolean enabled) {		
		super.setEnabled(enabled);
		if (enabled) {
			String username = ((LoginModel)getStateProvider()).getSavedUsername();
			// The password is copied out as a String because the field can only be set from text.
			String password = new String(((LoginModel)getStateProvider()).getPassword().getChars());
			((LoginView)getWindow()).setUsername(username);
			((LoginView)getWindow()).setPassword(password);
			// With a saved username, focus goes to the password field; otherwise it goes to the
			// username field.
			focusInitialField();
		}
	}
	
	void focusInitialField() {
		// The saved username must not be null. After resetCredentials it is the empty string.
		if (((LoginModel)getStateProvider()).getSavedUsername().length() > 0 ) 
			((LoginView)getWindow()).focusPassword();
		else 
			((LoginView)getWindow()).focusUsername();
	}
	
	/**
	 * Updates the enablement of the view's controls and the status message from the model, and 
	 * clears the view's credentials if the model requests it.
	 */	
	@Override
	public void onActivate() {
		((LoginView)getWindow()).setUsernameEnabled(((LoginModel)getStateProvider()).isLoginEnabled());
		((LoginView)getWindow()).setPasswordEnabled(((LoginModel)getStateProvider()).isLoginEnabled());
		((LoginView)getWindow()).setLoginButtonEnabled(((LoginModel)getStateProvider()).isLoginEnabled());
		((LoginView)getWindow()).setErrorEnabled(((LoginModel)getStateProvider()).isLoginEnabled());
		((LoginView)getWindow()).setErrorText(((LoginModel)getStateProvider()).getStatusMessage());
		// This runs after the status update and clears the fields at most once for each
		// resetCredentials, because the flag is reset here.
		clearCredentialsIfRequested();
	}

	private void clearCredentialsIfRequested() {
		if (((LoginModel)getStateProvider()).isLoginInProgress()) {
			((LoginView)getWindow()).clearCredentials();
			((LoginModel)getStateProvider()).setLoginInProgress(false);
		}
	}
}
