/*
 * Expands or collapses the frame by adding or removing parent.range pixels of width while keeping
 * the height. It then records the new state and pushes the scale and size to the parent model.
 */
package app.frame;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResizeAction extends AbstractAction {
    private final ExpandCollapseBinding parent;

    private final AppFrame frame;
    private final boolean expanding;

    ResizeAction(ExpandCollapseBinding parent, AppFrame frame, boolean expanding) {
        this.parent = parent;
        this.frame = frame;
        this.expanding = expanding;
    }

    public void actionPerformed(ActionEvent e) {
        // Does nothing if the frame is already in the requested state, so a repeated expand never
        // widens it twice.
        if (expanding == frame.isExpanded()) {
            return;
        }
        double width = frame.getRootPane().getSize().getWidth();
        double height = frame.getRootPane().getSize().getHeight();
        if (expanding) {
            // For example, an 800x600 root pane with range 200 becomes 1000x600, and collapsing
            // returns it to 800x600.
            width = width + parent.range;
        } else {
            width = width - parent.range;
        }
        frame.setSize2(new Dimension((int) width, (int) height));
        frame.setExpanded(expanding);
        parent.model.setScale(frame.getScale());
        parent.model.setSize(frame.getRootPane().getSize());
    }
}
