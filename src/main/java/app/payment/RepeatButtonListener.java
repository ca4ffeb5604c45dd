/*
 * Gives the arrow buttons press-and-hold behaviour. A press on either button sets the panel's
 * repeat timer to that direction, starts it and takes one step at once. A release stops the timer
 * and returns focus to the amount field.
 */
package app.payment;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RepeatButtonListener extends MouseAdapter {
    final BetSliderPanel panel;

    RepeatButtonListener(BetSliderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.getSource() == panel.increaseButton) {
            panel.repeatTimer.setActionCommand("INCREASE");
            panel.repeatTimer.start();
            panel.increase();
        } else if (e.getSource() == panel.decreaseButton) {
            panel.repeatTimer.setActionCommand("DECREASE");
            panel.repeatTimer.start();
            panel.decrease();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Stops on any release, so the timer never keeps running after a button is let go.
        panel.repeatTimer.stop();
        panel.focusAmountField();
    }
}
