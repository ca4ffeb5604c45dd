/*
 * Turns mouse-wheel movement into panel steps: a negative rotation calls increase on the
 * TablePanel, and a zero or positive rotation calls decrease.
 */
package table.betpanel;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class BetPanelWheelListener implements MouseWheelListener {

    final TablePanel panel;

    BetPanelWheelListener(TablePanel panel) {
        this.panel = panel;
    }

    /**
     * @see java.awt.event.MouseWheelListener#mouseWheelMoved(MouseWheelEvent)
     */
    public void mouseWheelMoved(MouseWheelEvent e) {
        if (e.getWheelRotation() < 0) {
            this.panel.increase();

        } else {
            this.panel.decrease();
        }
    }
}
