/*
 * Builds the close-confirmation panel from configuration and forwards its button clicks as command
 * strings. The owner constructs it with an ActionHandler, then calls setup once to size, place and
 * fill it. Each click reaches actionPerformed, which passes the clicked button's action command
 * straight to that handler.
 */
package app.dialog;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.table.dialog2.DialogPanel;
import definitions.ConfigDefinitions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ButtonPanel extends BasePanel implements ActionListener {

	private ActionHandler listener;

	public ButtonPanel (final ActionHandler listener, final ComponentBuilder builder)
	{
		super(false, builder, new DefaultButtonFactory ());
		this.listener = listener;
	}

	public void setup (final ConfigDefinitions configDefs)
	{
		final DialogPanel spec = configDefs.lobbyDefs.closeDialog;
		setBackgroundImage (spec.defaultDialog.background.image);
		// Width and height come from the background image so the panel matches it exactly; AWT
		// reports -1 for a dimension that is not yet known.
		final int width = spec.defaultDialog.background.image.getWidth (null);
		final int height = spec.defaultDialog.background.image.getHeight (null);
		setSize (width, height);
		setLocation (configDefs.lobbyDefs.lobby.dialogLocation.position);

		final JButton yesButton = getComponentBuilder ().createButton (spec.yesButton);
		// The handler tells the two buttons apart only by these command strings.
		yesButton.setActionCommand ("ACTION_CLOSE");
		yesButton.addActionListener (this);
		add (yesButton);

		final JButton noButton = getComponentBuilder ().createButton (spec.noButton);
		noButton.setActionCommand ("ACTION_CANCEL");
		noButton.addActionListener (this);
		add (noButton);

		add (getComponentBuilder ().createBoxLabel (spec.sureText));
		add (getComponentBuilder ().createBoxLabel (spec.tableOpenedText));
		add (getComponentBuilder ().createBoxLabel (spec.defaultDialog.title));
	}

	public void actionPerformed (final ActionEvent event)
	{
		listener.onAction (event.getActionCommand ());
	}
}
