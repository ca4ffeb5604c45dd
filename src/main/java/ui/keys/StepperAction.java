/*
 * Swing action that forwards INCREASE and DECREASE commands to a Stepper and ignores any other
 * command.
 */
package ui.keys;

import app.tabs.buttons.ActionCommandSource;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class StepperAction extends AbstractAction {

	private final Stepper stepper;

	public StepperAction(Stepper stepper) {
		this.stepper = stepper;
	}

	public void actionPerformed(ActionEvent e) {
		final String cmd=getCommand(e);
		if ("INCREASE".equals(cmd)) {
			stepper.increase();
		}
		else if ("DECREASE".equals(cmd)) {
			stepper.decrease();
		}
	}

	/**
	 * Reads the command from the source component, not the event, so the source must be an
	 * ActionCommandSource or the cast throws.
	 */
	private String getCommand(ActionEvent e) {
		return ((ActionCommandSource) e.getSource()).getActionCommand();
	}
}
