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
		JScrollPane scroller = owner.factory.createScrollPane(list, owner.editorStyle);
		return scroller;
	}

}
