package app.tabs.buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the pencil button of a CardCellEditor. A press ends the edit and tells the editor's
 * listener whose note was asked for, as "player_note_pressed_" followed by the edited name.
 */
class EditStopListener implements ActionListener {
    final CardCellEditor owner;

    EditStopListener(final CardCellEditor owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent e) {
        // The name is read before the edit ends; the panel keeps the label of the edited cell.
        final String name = owner.editorComponent.getLabelText();
        owner.fireEditingStopped();
        owner.listener.onAction("player_note_pressed_" + name);
    }
}
