/*
 * Top-layer dialog that offers a retry after a failed handshake. Its RetryPanel reports the RETRY
 * command here, which moves the LoginController to a new HandshakeState. A HandshakeDialog
 * listening to the same controller shows or hides this component as the login state changes.
 */
package app.retry;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.context.ComponentBuilder;
import app.login.LoginController;
import definitions.ConfigDefinitions;
import midarel.HandshakeState;

public class RetryDialog extends BaseComponent implements ActionHandler {
	private final LoginController dispatcher;

	public RetryDialog (final LoginController dispatcher, final ConfigDefinitions configDefs,
		final ComponentBuilder panelBuilder)
	{
		super (false, LAYER_MAX, panelBuilder.getResources ());
		this.dispatcher = dispatcher;
		final RetryPanel panel = new RetryPanel (this, panelBuilder);
		panel.setup (configDefs);
		setWindow (panel);
		final HandshakeDialog inactivity = new HandshakeDialog (this, dispatcher);
		setState (inactivity);
	}

	public void onAction (final String id)
	{
		// Any other command is ignored.
		if (id.equals ("RETRY")) {
			retry ();
		}
	}

	private void retry ()
	{
		dispatcher.switchState (new HandshakeState (dispatcher));
	}
}
