/*
 * Lays out the handshake-failed dialog from configuration and reports clicks on its single button
 * to the owner as RETRY. setup reads the dialog definition and the shared lobby dialog position.
 * layout then sizes the panel to the background image and adds the title, the read-only info text
 * and the button.
 */
package app.retry;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.ui.dialog.ConfirmDialogPanel;
import definitions.ConfigDefinitions;
import ui3.WindowLayout;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class RetryPanel extends BasePanel implements ActionListener {

	private final ActionHandler owner;
	private JButton retryButton;

	public RetryPanel (final ActionHandler owner, final ComponentBuilder panelBuilder)
	{
		super (false, panelBuilder, new DefaultButtonFactory ());
		this.owner = owner;
	}

	public void setup (final ConfigDefinitions configDefs)
	{
		final Point position = configDefs.lobbyDefs.lobby.dialogLocation.position;
		layout (configDefs.lobbyDefs.handShakeFailedDialog, position);
	}

	public void layout (final ConfirmDialogPanel confirmPanel, final Point position)
	{
		final WindowLayout layout = confirmPanel.dialog;
		final ImageWidget background = layout.background;
		final TextWidget title = layout.title;
		// The size follows the background image; AWT reports -1 for a dimension that is not yet
		// loaded.
		setSize (background.image.getWidth (null), background.image.getHeight (null));
		setLocation (position);
		setBackgroundImage (background.image);

		add (getComponentBuilder().createBoxLabel (title));
		final TextWidget text = confirmPanel.infoText;
		add (getComponentBuilder().createReadOnlyTextArea (text));
		// The definition's close-button skin serves as the retry button.
		final SplitImageButtonSkin buttonSkin = confirmPanel.closeButton;
		retryButton = getComponentBuilder().createButton (buttonSkin);
		retryButton.addActionListener (this);
		add (retryButton);
	}

	public void actionPerformed (final ActionEvent event)
	{
		// Only the retry button produces RETRY; before layout runs the field is null, so no event
		// source matches it.
		if (event.getSource () == retryButton) {
			owner.onAction ("RETRY");
		}
	}
}
