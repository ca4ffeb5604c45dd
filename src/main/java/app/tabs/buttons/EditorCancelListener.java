/*
 * Cancels the owning button cell editor's edit each time the mouse leaves the component this
 * listener is attached to.
 */
package app.tabs.buttons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorCancelListener extends MouseAdapter {
    final ButtonCellEditor owner;

    EditorCancelListener(final ButtonCellEditor owner) {
        super();
        this.owner = owner;
    }

    public void mouseExited(final MouseEvent mouseEvent) {
        super.mouseExited(mouseEvent);
        this.owner.fireEditingCanceled();
    }
}
