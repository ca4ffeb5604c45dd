package app.ui.combo;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

class CustomComboPopup extends BasicComboPopup {
	
	final CustomComboBoxUI owner;

	CustomComboPopup(CustomComboBoxUI owner, JComboBox combo) {
		super(combo);
		this.owner = owner;
	}

	
	/**
	 * The popup list is wrapped in a scroll pane from the owner's factory, styled with the owner's
	 * editorStyle.
	 */
	protected JScrollPane createScroller() {
		// Called from the super constructor, before owner is assigned; the combo box has already
		// taken the UI that is being installed, which is the owner.
		CustomComboBoxUI installing = (CustomComboBoxUI) comboBox.getUI();
		return installing.factory.createScrollPane(list, installing.editorStyle);
	}

}
