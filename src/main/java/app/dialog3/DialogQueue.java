/*
 * Queues login error messages and shows them one at a time. onLoginStateChanged turns each handled
 * error state into an ErrorInfo built from a translated title and text, and passes it to addInfo.
 * addInfo drops values that match an entry already pending or on screen, queues the rest, and
 * shows the next entry when the dialog is not active. onOkPressed either moves to the next queued
 * entry or, when the queue is empty, clears the current entry and deactivates. The view reads the
 * current entry through getTitle and getMessage.
 */
package app.dialog3;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import events.ErrorInfo;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DialogQueue extends BaseController implements LoginStateListener
	{
/* @static @final @declaration */

/* @static @declaration */

/* @attributes */
		private LinkedList pending;
		/**
		 * The entry on screen. It is null while nothing is shown, and also while a queued null
		 * value is being shown.
		 */
		private ErrorInfo current;

/* @constructors */
/*------------------------------------------------------------------------------------------------*/
		public DialogQueue(VisibilityListener controller, LoginController login, MessageProvider resources)
/*------------------------------------------------------------------------------------------------*/
			{
				super(controller, resources);
				this.pending = new LinkedList();
				// Registering here means the queue starts receiving login states as soon as it is
				// built.
				login.addListener(this);
			}

/* @operations */
/*------------------------------------------------------------------------------------------------*/
		public String getTitle()
/*------------------------------------------------------------------------------------------------*/
			{
				return (this.current != null) ? this.current.getSummary() : "";
			}

/*------------------------------------------------------------------------------------------------*/
		public String getMessage()
/*------------------------------------------------------------------------------------------------*/
			{
				return (this.current != null) ? this.current.getDetail() : "";
			}

		/**
		 * Add a info object to the queue and activate the dialog if it is not already active. A info
		 * parameter value of null bypasses the filtering rules.
		 * 
		 * A info is not added when it matches one that is queued or currently shown.
		 */
/*------------------------------------------------------------------------------------------------*/
		public void addInfo(ErrorInfo value)
/*------------------------------------------------------------------------------------------------*/
			{
				// A null value skips the duplicate check and is queued as it is.
				if (value != null)
					{
						//Do not add a info when the request is already present in the queue.
						List all = new ArrayList(this.pending); all.add(this.current);
						// The list also holds current, which is null when nothing is shown. For
						// example, with a maintenance message on screen and nothing pending, the
						// list holds only that message, and a new value that matchesAnyType
						// reports as a match is dropped.
						if (value.matchesAnyType(all))
							{
								return;
							} 
					}

				this.pending.add(value);
				// While a dialog is showing, a new value waits in the queue until OK is pressed.
				if (this.isActive() == false)
					{
						this.showNext();
					}
			}

/*------------------------------------------------------------------------------------------------*/
		private void showNext()
/*------------------------------------------------------------------------------------------------*/
			{
  			// poll takes from the head, so entries appear in the order they were added. Callers
  			// only reach this after adding an entry or after finding the queue non-empty.
  			this.current = (ErrorInfo) this.pending.poll();
				// The active flag is set before onActivate, so addInfo calls made after this point
				// queue their values instead of showing them.
				this.setActive3(true);
				this.onActivate();
			}
			
/*------------------------------------------------------------------------------------------------*/
		void onOkPressed()
/*------------------------------------------------------------------------------------------------*/
			{
				// Example: with one entry shown and two pending, the first OK shows the second
				// entry, the next OK shows the third, and a third OK finds the queue empty and
				// deactivates.
				if (this.pending.isEmpty())
					{
						this.current = null;
						this.setActive3(false);
					}
				else
					{
						this.showNext();
					}
			}

/*------------------------------------------------------------------------------------------------*/
		public void onLoginStateChanged(LoginState state)
/*------------------------------------------------------------------------------------------------*/
			{
				// Each handled state builds its message the same way. Most share the certificate
				// title and differ only in text, while token timeout and self-limitation logout
				// have titles of their own. Any state not listed here adds nothing.
				if (state == LoginState.CERTIFICATE_FAILED)
					{
						String title = super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_TITLE).format();
						String message = super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_MESSAGE).format();			
						this.addInfo(new ErrorInfo(title, message));
					}
				else if (state == LoginState.USER_ALREADY_LOGGED_IN)
					{
						String title = super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_TITLE).format();
						String message = super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_SESSION_HIJACK).format();
						this.addInfo(new ErrorInfo(title, message));
					}
				else if (state == LoginState.USER_BLOCKED)
					{
						String title = super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_TITLE).format();
						String message = super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_ACCOUNT_BLOCKED).format();
						this.addInfo(new ErrorInfo(title, message));
					}
				else if (state == LoginState.TOKEN_TIMEOUT)
					{
						String title = super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_TITLE).format();
						String message = super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_MESSAGE).format();
						this.addInfo(new ErrorInfo(title, message));
					}
				else if (state == LoginState.MAINTENANCE)
					{
						String title = super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_TITLE).format();
						String message = super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_MAINTENANCE).format();
						this.addInfo(new ErrorInfo(title, message));
					}
				else if (state == LoginState.SELF_EXCLUDED)
					{
						String title = super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_TITLE).format();
						String message = super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_SELF_EXCLUDED).format();
						this.addInfo(new ErrorInfo(title, message));
					}
				else if (state == LoginState.OTHER_ERROR)
					{
						String title = super.translate(TranslationKey.CERTIFICATE_NOT_ACCEPTED_TITLE).format();
						String message = super.translate(TranslationKey.LOBBY_DIALOG_LOGIN_ERROR_UNKNOWN).format();
						this.addInfo(new ErrorInfo(title, message));
					}
				else if (state == LoginState.LOGGED_OUT_SELF_LIMITATION)  
					{
						String title = super.translate(TranslationKey.PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_TITLE).format();
						String message = super.translate(TranslationKey.PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_INFO_TEXT).format();
						this.addInfo(new ErrorInfo(title, message));
					}
			}
	}
