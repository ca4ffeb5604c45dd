/*
 * Connects an ActionDialog view to a DialogQueue of login error messages, inside a component on
 * the modal layer. Each factory builds the host, creates the view with the host as its action
 * handler, lays the view out in player or table style, and attaches it through setWindow. The
 * constructor creates the queue and registers it as the component's state. onActivate copies the
 * queue's current title and message into the view, and an OK click comes back through onAction to
 * move the queue forward.
 */
package app.dialog3;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.base.WindowHandle;
import app.context.ComponentBuilder;
import app.login.LoginController;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;

public class CertificateDialogHost extends BaseComponent implements ActionHandler, VisibilityListener
	{
/* @static @final @declaration */

/* @static @declaration */
/*------------------------------------------------------------------------------------------------*/
		public static CertificateDialogHost create(boolean showButton, ConfigDefinitions skin, LoginController login, ComponentBuilder context)
/*------------------------------------------------------------------------------------------------*/
			{
				// The host has to exist before the view, because the view's constructor takes it
				// as its ActionHandler.
				CertificateDialogHost result = new CertificateDialogHost(login, context.getResources()); 
				ActionDialog actionDialog = new ActionDialog(result, context);
				actionDialog.showPlayer(skin, showButton);
				// This call stores the typed view; onActivate throws NullPointerException if it
				// runs before this.
				result.setWindow(actionDialog);
				return result; 
			}

/*------------------------------------------------------------------------------------------------*/
		public static CertificateDialogHost createForTable(boolean showButton, ConfigDefinitions skin, LoginController login, ComponentBuilder context)
/*------------------------------------------------------------------------------------------------*/
			{
				CertificateDialogHost result = new CertificateDialogHost(login, context.getResources()); 
				ActionDialog actionDialog = new ActionDialog(result, context);
				actionDialog.showTable(skin, showButton);
				result.setWindow(actionDialog);
				return result; 
			}

/* @attributes */
		private ActionDialog view;
		/**
		 * Created once per host; it registers itself with the LoginController, so the host
		 * receives login states through it.
		 */
		private DialogQueue queue;

/* @constructors */
/*------------------------------------------------------------------------------------------------*/
		private CertificateDialogHost(LoginController login, MessageProvider resources)
/*------------------------------------------------------------------------------------------------*/
			{
				super(true, BaseComponent.LAYER_MODAL, resources);
				this.queue = new DialogQueue(this, login, resources);
				super.setState(this.queue);
			}

/* @operations */

		// Implementatie ActionHandler interface
/*------------------------------------------------------------------------------------------------*/
		public void onAction(String caption)
/*------------------------------------------------------------------------------------------------*/
			{
				// Only the OK command is handled, and any other command is ignored; a null caption
				// throws NullPointerException.
				if (caption.equals("ACTION_OK"))
					{
						this.queue.onOkPressed();
					}
			}

		// VisibilityListener interface methods
/*------------------------------------------------------------------------------------------------*/
		@Override
		public void onActivate()
/*------------------------------------------------------------------------------------------------*/
			{
				// Both queue getters return empty strings when no entry is current, so the view is
				// blanked instead of failing.
				this.view.setTitle(this.queue.getTitle());
				this.view.setMessage(this.queue.getMessage());
			}

/*------------------------------------------------------------------------------------------------*/
		// Keeps a typed reference to the dialog view.
		@Override
		public void setWindow(WindowHandle window)
/*------------------------------------------------------------------------------------------------*/
			{
				super.setWindow(window);
				// The cast throws ClassCastException for any window that is not an ActionDialog;
				// both factories pass an ActionDialog.
				this.view = (ActionDialog) window;
			}
	}
