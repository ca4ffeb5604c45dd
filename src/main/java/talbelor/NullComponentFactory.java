/*
 * Each call returns a new hidden, disabled, non-painting component typed as the Swing or app class
 * it extends; createTextModel returns a NullTextField typed as an ImageRadioButton.
 */
package talbelor;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import app.tabs.buttons.ImageRadioButton;
import app.tabs.buttons.NamedTextArea;

public class NullComponentFactory {
	
	
	public ImageRadioButton createTextModel() {
		return new NullTextField();
	}

	public NamedTextArea createBuilder() {
		return new NullBuilder();
	}

	public JButton createButton() {
		return new NullButton();
	}

	public JCheckBox createCheckBox() {
		return new NullCheckBox();
	}

	public JLabel createLabel() {
		return new NullLabel();
	}

	public JComboBox createComboBox() {
		return new NullComboBox();
	}
}
