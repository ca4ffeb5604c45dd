/*
 * A two-button dialog that listens for login state changes and shows its own title and message for
 * three logged-out states. In any other state it disables its right button. Whether the right
 * button is enabled also decides whether the dialog is active. The static create method builds a
 * dialog with empty captions and no-op actions on both sides.
 */
package app.dialog3;

import app.base.BaseComponent;
import app.base.VisibilityListener;
import handlers.ChangeHandler;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.table.dialog.ButtonDialog;
import app.table.dialog.DialogContent;
import definitions.ConfigDefinitions;
import game.actions.NoOpAction;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class LoginErrorDialog extends ButtonDialog implements LoginStateListener
	{
/* @static @final @declaration */

/* @static @declaration */
		public static DialogContent create(BaseComponent controller, String title, String message, ConfigDefinitions session, LoginController login, MessageProvider resources)
			{
				// Both buttons start with empty captions and NoOpAction handlers.
				return new LoginErrorDialog(controller, title, message, "", new NoOpAction(), "", new NoOpAction(), session, login, resources);
			}
/* @attributes */
		private ConfigDefinitions session;

/* @constructors */
/*------------------------------------------------------------------------------------------------*/
		public LoginErrorDialog(VisibilityListener controller, String title, String message, String leftText, ChangeHandler leftAction, String rightText, ChangeHandler rightAction, ConfigDefinitions session, LoginController login, MessageProvider resources)
/*------------------------------------------------------------------------------------------------*/
			{
				super(controller, title, message, leftText, leftAction, rightText, rightAction, resources);
				this.session = session;
				// Registering in the constructor means the dialog reacts to login changes from the
				// moment it is built.
				login.addListener(this);
			}

/* @operations */
/*------------------------------------------------------------------------------------------------*/
		public void onLoginStateChanged(LoginState state)
/*------------------------------------------------------------------------------------------------*/
			{
				if (state == LoginState.LOGGED_OUT_IDLE)
					{
						// The idle case takes its title and message from the skin's idle timeout
						// dialog settings, while the other cases use translation keys.
						this.setTitle(this.session.lobbyDefs.idleTimeoutDialog.dialog.title.stringKey);
						this.setMessage(this.session.lobbyDefs.idleTimeoutDialog.infoText.stringKey);
						this.setRightEnabled(true);
					}
				else if (state == LoginState.CONNECTION_FAILED)
					{
						this.setTitle(super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_TITLE).format());
						this.setMessage(super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_CONNECT_FAILED).format());
						this.setRightEnabled(true);
					}
				else if (state == LoginState.CREDENTIALS_NO_LONGER_VALID)  
					{
						this.setTitle(super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_TITLE).format());
						this.setMessage(super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_MESSAGE).format());
						this.setRightEnabled(true);
					}
				else
					{
						// Every other state, including successful ones, disables the right button,
						// and the line below then deactivates the dialog.
						this.setRightEnabled(false);
					} 
				// The dialog shows while its button is enabled, in the three logged-out states; the view
				// is redrawn first, so the button follows.
				this.onActivate();
				this.setActive3(this.isRightEnabled());
			}
	}
