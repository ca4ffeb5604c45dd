package app.login2;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.GeometryConverter;
import app.log.Logger2;
import app.skin.login.LoginScreenSkin;
import app.tabs.buttons.ImagePanel;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.TextWidget;
import common.SecureString;
import definitions.ClientProperty;
import definitions.ConfigDefinitions;
import lingo.Message;
import ui.dialog2.BackgroundDialogTheme;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The login form. Each user action is turned into a string command and sent to the registered
 * handler.
 */
public class LoginView extends BasePanel implements ActionListener {

	/**
	 * Commands are fired here as strings, for example DO_LOGIN. Listeners are added through
	 * setEventListener.
	 */
	private Broadcaster eventSink = new CopyOnWriteBroadcaster(); // onEvent events will be sent here.
	/**
	 * Package-private so LengthLimitedDocument can read the field's current length.
	 */
	JTextField usernameField;
	JPasswordField passwordField;
	private JButton loginButton, newUserButton, forgotPasswordButton; // buttons responding to events
	private JCheckBox rememberUsernameBox, rememberPasswordBox; // checkboxes for save username/password
	private JLabel errorLabel; // label that dispays statusbar information

	public LoginView(ComponentBuilder layout) {
		super(false, layout, new DefaultButtonFactory()); 
	}
	
	/**
	 * Register an ActionHandler (e.g. Controller) that will be notified of all user-initiated events
	 * (e.g. LOGIN) on this View's components.
	 * @param handler
	 */
	public void setEventListener(ActionHandler handler) {
		eventSink.addListener(handler);
	}

	/**
	 * Build the Graphics and initialize UI Component(s).
	 * @param config - Resource bundle used to lookup display strings, images & button positions.
	 * @param size - specifies the rectangular area where we will display the GUI components of this View.
	 */
	public void buildLayout(ConfigDefinitions config, boolean canSaveUsername, boolean canSavePassword, Rectangle size) {

		BackgroundDialogTheme skinModel = config.lobbyDefs.loginScreen;
		LoginScreenSkin skinLoginDialog = skinModel.dialog;

		// Background Image
		setBackgroundImage(skinModel.background.image); 
		setBounds(size);

		// Dialog title image (borders and top bar, containing title text)
		final ImagePanel imgTitle = new ImagePanel(skinLoginDialog.title.image);
		add(imgTitle);
		imgTitle.setBounds(GeometryConverter.imageRectangle(skinLoginDialog.title.image, skinLoginDialog.position));

		// Dialog title text
		JLabel textTitle = getComponentBuilder().createBoxLabel(skinLoginDialog.titleText);
		textTitle.setText(skinLoginDialog.titleText.stringKey);
		imgTitle.add(textTitle);

		// Error message
		errorLabel = getComponentBuilder().createBoxLabel(skinLoginDialog.errorText);
		errorLabel.setText(skinLoginDialog.errorText.stringKey);
		imgTitle.add(errorLabel);

		// Username label (the actual username is user-input and comes in a
		// seperate component)
		JLabel usernameLabel = getComponentBuilder().createBoxLabel(skinLoginDialog.usernameText);
		usernameLabel.setText(getMessage(ClientProperty.STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_USERNAME,
				config.constants).format());
		imgTitle.add(usernameLabel);

		// Username input box
		usernameField = getComponentBuilder().createTextFieldWithImage(skinLoginDialog.usernameInput,
				skinLoginDialog.usernameInputfieldBackground);
		// Pressing enter in this TextField will trigger an action event..
		usernameField.addActionListener(this); // so let's catch it.
		usernameField.requestFocus();
		// Setting a new document replaces whatever content the field held until now. Each field
		// gets its own LengthLimitedDocument.
		usernameField.setDocument(new LengthLimitedDocument(this));

		imgTitle.add(usernameField);

		// Password label (the actual password is user-input and comes in a
		// seperate component)
		JLabel passwordLabel = getComponentBuilder().createBoxLabel(skinLoginDialog.passwordText);
		passwordLabel.setText(getMessage(ClientProperty.STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_PASSWORD, config.constants).format());
		imgTitle.add(passwordLabel);

		// Password input box
		passwordField = getComponentBuilder().createPasswordField(skinLoginDialog.passwordInput,
				skinLoginDialog.passwordInputfieldBackground);
		// Pressing enter in this PasswordField will trigger an action event..
		passwordField.addActionListener(this); // so let's catch it.
		// The password field uses the same 50-character limit, counted on getPassword().length
		// when it has focus.
		passwordField.setDocument(new LengthLimitedDocument(this));
		imgTitle.add(passwordField);

		// Login Button
		loginButton = getComponentBuilder().createButton(skinLoginDialog.loginButton);
		loginButton.addActionListener(this);
		imgTitle.add(loginButton);

		// After these calls both checkbox fields are always non-null, even when saving is not
		// allowed.
		addUsernameCheckBox(config, canSaveUsername, skinLoginDialog, imgTitle);
		addPasswordCheckBox(config, canSavePassword, skinLoginDialog, imgTitle);

		forgotPasswordButton = getComponentBuilder().createButton(skinLoginDialog.forgotPasswordText);
		forgotPasswordButton.addActionListener(this);
		forgotPasswordButton.setVisible(true);
		forgotPasswordButton.setEnabled(true); 
		imgTitle.add(forgotPasswordButton);

		// This button gets no action listener, so clicking it sends no command.
		// ACTIONCOMMAND_NEW_USER comes from newUserButton below.
		imgTitle.add(getComponentBuilder().createBoxLabel(skinLoginDialog.newUserText));
		newUserButton = getComponentBuilder().createButton(skinLoginDialog.signUpText);
		newUserButton.addActionListener(this);
		newUserButton.setVisible(true);
		newUserButton.setEnabled(true);
		imgTitle.add(newUserButton);
	}

	private void addUsernameCheckBox(ConfigDefinitions config, boolean canSaveUsername,
			LoginScreenSkin skinLoginDialog, final ImagePanel imgTitle) {
		if (canSaveUsername) {
			Message translatedCheckboxText = getMessage(
					ClientProperty.STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_REMEMBER_MY_USERNAME,
					config.constants);
			rememberUsernameBox = createCheckBox(skinLoginDialog.usernameCheckBox,
					skinLoginDialog.rememberUsernameText, translatedCheckboxText.format());
			imgTitle.add(rememberUsernameBox);
		} else {
			// An unshown placeholder box, so the remember getters and setters work when this
			// option is not offered.
			rememberUsernameBox = getComponentBuilder().getCache().createCheckBox();
		}
	}

	private void addPasswordCheckBox(ConfigDefinitions config, boolean canSavePassword,
			LoginScreenSkin skinLoginDialog, final ImagePanel imgTitle) {
		if (canSavePassword) {
			Message translatedCheckboxText = getMessage(
					ClientProperty.STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_REMEMBER_MY_USERNAME_AND_PASSWORD,
					config.constants);
			rememberPasswordBox = createCheckBox(skinLoginDialog.passwordCheckBox,
					skinLoginDialog.rememberUserAndPassText, translatedCheckboxText.format());
			imgTitle.add(rememberPasswordBox);
		} else {
			rememberPasswordBox = getComponentBuilder().getCache().createCheckBox();
		}
	}

	private JCheckBox createCheckBox(ButtonSkin selectorImages, TextWidget textProperties, String checkboxLabel) {
		JCheckBox checkBox = getComponentBuilder().createCheckBoxFromImage(selectorImages, textProperties);
		checkBox.setText(checkboxLabel);
		checkBox.addActionListener(this);
		checkBox.setEnabled(true);
		checkBox.setVisible(true);
		// Boxes start unticked. The controller sets their real state from the model after the view
		// is built.
		checkBox.setSelected(false);
		return checkBox;
	}

	/** Retrieves the current text in the username TextField. */
	public String getUsername() {
		return usernameField.getText();
	}

	/** Sets the text in the username TextField. */
	public void setUsername(String username) {
		usernameField.setText(username);
	}
	

	/**
	 * Read checkbox state in order to decide whether to save username or not.
	 */
	public boolean isRememberUsername() {
		return rememberUsernameBox.isSelected();
	}

	/**
	 * Set checkbox state in order to indicate whether user wants to save username or not
	 */
	public void setRememberUsername(boolean state) {
		rememberUsernameBox.setSelected(state);
	}


	/**
	 * Read checkbox state in order to decide whether to save password or not.
	 */
	public boolean isRememberPassword() {
		return rememberPasswordBox.isSelected();
	}

	/**
	 * Set checkbox state in order to indicate whether user wants to save password or not
	 */
	public void setRememberPassword(boolean state) {
		rememberPasswordBox.setSelected(state);
	}

	/** Sets the text in the password TextField. */
	public void setPassword(String password) {
		passwordField.setText(password);
	}

	/** 
	 * Retrieves the password from the User Interface upon login.
	 * You should use this approach (retrieving the password only when needed) in order to minimize
	 * the amount of time that the password is present in plaintext in this widget.
	 */
	public SecureString getPassword() {
		// When you .getPassword() from the JPasswordField widget, a NEW(!) char[] object will be 
		// allocated and a REFERENCE to it returned, so we now store that reference as per usual.
		final char[] passwordChars = passwordField.getPassword();
		// The SecureString wraps the fresh array returned by getPassword, which holds the password
		// only for this call.
		return new SecureString(passwordChars);
	}

	/** Sets the text in the error message label. */
	public void setErrorText(String errorMessage) {
		errorLabel.setText(errorMessage);
	}

	/** Sets the enabled state of the username field */
	public void setUsernameEnabled(boolean enabled) {
		usernameField.setEnabled(enabled);
	}

	public void setPasswordEnabled(boolean enabled) {
		passwordField.setEnabled(enabled);
	}

	/** Sets the enabled state of the login button */
	public void setLoginButtonEnabled(boolean enabled) {
		loginButton.setEnabled(enabled);
	}

	/** Sets the enabled state of the error message label */
	public void setErrorEnabled(boolean enabled) {
		errorLabel.setEnabled(enabled);
	}

	void dispatchCommand(String command) {
		eventSink.onAction(command);
	}


	/** Invoked when the user interacts with the loginscreen's components */
	public void actionPerformed(ActionEvent event) {
		
		// 1: Study the events, convert them into our own simpler "code words"
		if (event.getSource() == rememberUsernameBox) {
			dispatchCommand("TOGGLE_SAVE_USERNAME");		// React to the (de)selection of the BOX 
		}
		// This starts a new chain, so a username-box event also runs these checks. It matches none
		// of them, because each event has a single source.
		if (event.getSource() == rememberPasswordBox) {
			dispatchCommand("TOGGLE_SAVE_PASSWORD");		// React to the (de)selection of the BOX 
		} else if (event.getSource() == loginButton) {
			dispatchCommand("DO_LOGIN");					// React to user pressing "Login" BUTTON
		} else if (event.getSource() == newUserButton) { 
			dispatchCommand("ACTIONCOMMAND_NEW_USER");		// React to user pressing "New User".
		} else if (event.getSource() == forgotPasswordButton) { 
			dispatchCommand("ACTIONCOMMAND_FORGOT_PASSWORD");	// React to user pressing "Forgot Password".
		} else if (event.getSource() == passwordField || event.getSource() == usernameField) { 
			// Pressing Enter in either text field logs in, just like the Login button.
			dispatchCommand("DO_LOGIN");					// React to "ENTER key" pressed in either of the TextFields!
		}
	}

	public void focusUsername() {
		usernameField.requestFocusInWindow();
	}

	public void focusPassword() {
		passwordField.requestFocusInWindow();
	}

	public void clearCredentials() {
		// Empties both fields. The controller calls this once after resetCredentials has flagged
		// that a login is in progress.
		usernameField.setText("");
		passwordField.setText("");
		Logger2.getInstance().debug(this, "Cleared credentials from memory.");
	}
}
