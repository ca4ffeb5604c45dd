/*
 * Modal dialog that installs a DialogHandler as its state and a ButtonPanel as its window, passing
 * itself to both as their listener.
 */
package app.dialog;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.context.ComponentBuilder;
import definitions.ConfigDefinitions;

public class ImageDialog extends BaseComponent implements ActionHandler {
	public ImageDialog (final ConfigDefinitions definitions, final ComponentBuilder builder)
	{
		super (true, BaseComponent.LAYER_MODAL, builder.getResources());
		final DialogHandler handler = new DialogHandler (this);
		setState (handler);
		final ButtonPanel buttons = new ButtonPanel (this, builder);
		setWindow (buttons);
		buttons.setup (definitions);
	}

	public void onAction (final String id)
	{
		// ACTION_CLOSE first starts the handler's target; every command, including ACTION_CANCEL,
		// then hides the dialog.
		final DialogHandler handler = (DialogHandler) getStateProvider ();
		if (id.equals ("ACTION_CLOSE")) {
			handler.close ();
		}
		handler.setActive3 (false);
	}
}
