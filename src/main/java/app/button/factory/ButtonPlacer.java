/*
 * Makes a button for a skin, using one of two factories depending on the skin's removed flag. Only
 * skins that are not removed come from plainFactory and get the listener, command and container.
 */
package app.button.factory;

import app.tabs.keys.SplitImageButtonSkin;

import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ButtonPlacer {

	private app.context.ButtonFactory liveFactory;
	private app.context.ButtonFactory plainFactory;
	private Container container;

	public ButtonPlacer(app.context.ButtonFactory liveFactory, app.context.ButtonFactory plainFactory, Container container) {
		this.liveFactory = liveFactory;
		this.plainFactory = plainFactory;
		this.container = container;
	}
	
	public JButton create(SplitImageButtonSkin widget, ActionListener listener, String command) {
		// removed widgets get a button that is neither wired nor added to the container
		if (widget.removed) {
			return liveFactory.createButton(widget);
		}

		// The listener and command are set before the button is added, so it is already wired once
		// it is placed in the container.
		JButton button = plainFactory.createButton(widget);
		button.addActionListener(listener);
		button.setActionCommand(command);
		container.add(button);
		
		return button;
	}
}
