/*
 * Ties a MessagePopup view to a PopupController state and closes the popup five seconds after it
 * is enabled, using a one-shot Swing timer.
 */
package ui.popup;

import app.base.ActionHandler;
import app.base.BaseComponent;

import app.context.ComponentBuilder;

import definitions.ConfigDefinitions;

import javax.swing.Timer;

public class TimedPopup extends BaseComponent implements ActionHandler {
	private Timer timer;

	public TimedPopup(ConfigDefinitions def, ComponentBuilder layout) {
		super(false, LAYER_TOOLTIP, layout.getResources());
		setWindow(new MessagePopup(this, def, layout));
		setState(new PopupController(this, ""));
		// The timer fires once, 5000 ms after start, and does not repeat.
		timer = new Timer(5000, new CloseActionListener(this));
		timer.setRepeats(false);
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Enabling starts the countdown; disabling stops a running timer so it can't close a later
		// showing early.
		if (b) {
			timer.start();
		} else if (timer.isRunning()) {
			timer.stop();
		}
	}

	@Override
	public void onActivate() {
		MessagePopup panel = (MessagePopup) getWindow();
		PopupController controller = (PopupController) getStateProvider();
		// Copies the controller's text into the view whenever activation is signalled.
		panel.setMessage(controller.getText());
	}

	@Override
	public void onAction(String command) {
		if (command.equals("ACTION_CLOSE")) {
			PopupController controller = (PopupController) getStateProvider();
			controller.setActive3(false);
		}
	}
}
