/*
 * Steps a BetSliderPanel with the mouse wheel: negative rotation (away from the user) increases,
 * and zero or positive rotation decreases.
 */
package app.payment;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelAdapter implements MouseWheelListener {
    final BetSliderPanel panel;

    MouseWheelAdapter(BetSliderPanel panel) {
        this.panel = panel;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        if (e.getWheelRotation() < 0) {
            this.panel.increase();
        } else {
            this.panel.decrease();
        }
    }
}
