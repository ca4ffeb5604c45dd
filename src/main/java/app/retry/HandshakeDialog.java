/*
 * Keeps a visibility controller in step with login state: it subscribes to the LoginController
 * during construction and is active only while the state is HANDSHAKE_PENDING.
 */
package app.retry;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

public class HandshakeDialog extends BaseController implements LoginStateListener {

	public HandshakeDialog (final VisibilityListener listener, final LoginController controller)
	{
		super (listener);
		setState (controller);
	}

	private void setState (final LoginController controller)
	{
		controller.addListener (this);
	}

	public void onLoginStateChanged (LoginState currentState)
	{
		// Calling equals on the constant means a null state simply hides the dialog.
		if (LoginState.HANDSHAKE_PENDING.equals (currentState)) {
			setActive3 (true);
		} else {
			setActive3 (false);
		}
	}
}
