/*
 * Handles presses on one classification toggle button of a ClassificationMenu. Pressing the button
 * that is already selected moves the selection to the menu's hidden none button and reports
 * "no_classification_selection". Otherwise it selects the button and reports the action name the
 * menu stored for it.
 */
package app.notes2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JToggleButton;

class ClassificationButtonListener implements MouseListener {
	
	final ClassificationMenu owner;
	
	private JToggleButton button;

	public ClassificationButtonListener(ClassificationMenu owner, JToggleButton button) {
		this.owner = owner;
		this.button = button;
	}

	public void mousePressed(MouseEvent e) {
		if (button.isSelected()) {
			selectNone();
		} else {
			selectButton();
		}
	}

	private void selectButton() {
		button.setSelected(true);
		owner.listener.onAction((String) owner.buttonNames.get(button));
	}

	/**
	 * Selecting the group's none button deselects the pressed button, because the shared
	 * ButtonGroup keeps at most one button selected.
	 */
	private void selectNone() {
		owner.noneButton.setSelected(true);	
		owner.listener.onAction("no_classification_selection");
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
