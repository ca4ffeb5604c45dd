/*
 * Mouse listener for a note widget's edit button; a press on the enabled button asks the widget's
 * handler to save and then close.
 */
package notes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditButtonListener extends MouseAdapter {
	final NoteWidget owner;

	EditButtonListener(NoteWidget owner) {
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		 if(owner.editButton.isEnabled()){
			 // Save must run first, because closing deactivates the presenter, which clears the
			 // player name the save needs.
			 owner.listener.onAction("save_note");
			 owner.listener.onAction("close_menu");
		}
	}
}
