/*
 * Swing panel for the single-button view: its constructor hands itself to a ButtonLayout, whose
 * build calls back configure and addButton, and each button click is forwarded to the layout,
 * which runs the trigger.
 */
package app.checkpoint;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

class ButtonPanel extends JPanel
		implements ButtonTarget, ActionListener {

	private final ButtonLayout layout;

	public ButtonPanel(CheckPointTrigger trigger) {
		this.layout = new ButtonLayout(this, trigger);
		layout.build();
	}

	public void configure(Rectangle bounds) {
		setBounds(bounds);
		// A null layout places the button purely by the bounds ButtonLayout supplies.
		setLayout(null);
	}

	public void addButton(Rectangle bounds, String label) {
		JButton button = new JButton(label);
		button.setBounds(bounds);
		button.addActionListener(this);
		add(button);
	}

	public void actionPerformed(ActionEvent evt) {
		layout.onButtonClicked();
	}
}
