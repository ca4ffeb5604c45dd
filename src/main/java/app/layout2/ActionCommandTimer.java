package app.layout2;

import java.awt.event.ActionListener;

import javax.swing.Timer;

import app.tabs.buttons.ActionCommandSource;

/** Timer that allows to encapsulate an action command (label),
 * making it easier to use multiple timers with one action listener.
 */
public class ActionCommandTimer extends Timer implements ActionCommandSource {

	/**
	 * Lets several timers share one listener, which tells them apart by this command.
	 */
	private String actionCommand;
	
	/**
	 * The command stays null until setActionCommand is called.
	 */
	public ActionCommandTimer(int delay, ActionListener listener) {
		super(delay, listener);
	}
	
	public void setActionCommand(String actionCommand) {
		this.actionCommand = actionCommand;
	}
	
	public String getActionCommand() {
		return actionCommand;
	}

}
