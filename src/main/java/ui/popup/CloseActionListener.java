/*
 * Timer callback that deactivates the owner's popup controller when it fires, closing the popup
 * the same way its close button does.
 */
package ui.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
	final TimedPopup owner;

	CloseActionListener(TimedPopup owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		PopupController controller = (PopupController) owner.getStateProvider();
		controller.setActive3(false);
	}
}
