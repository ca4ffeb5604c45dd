/*
 * Mouse-motion listener that gives the text field a text cursor. While the root pane shows a
 * south, east or south-east resize cursor, it copies that cursor instead, so the resize feedback
 * stays visible over the field.
 */
package app.tabs.buttons;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JRootPane;

/**
 * Responsible for changing the mouse cursor as you hover over the text field.
 */
class CursorHoverAdapter extends MouseMotionAdapter {
	
	final ImageTextField textField;

	CursorHoverAdapter(ImageTextField textField) {
		this.textField = textField;
	}
	
    public void mouseMoved(MouseEvent event) {
        JRootPane rpane = textField.getRootPane();

        // Expects the field to be inside a root pane whenever the mouse moves over it.
        switch (rpane.getCursor().getType()) {
        case Cursor.SE_RESIZE_CURSOR:
        case Cursor.S_RESIZE_CURSOR:
        case Cursor.E_RESIZE_CURSOR:
            textField.setCursor(rpane.getCursor());

            break;

        default:
            textField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        }
    }
	
}
