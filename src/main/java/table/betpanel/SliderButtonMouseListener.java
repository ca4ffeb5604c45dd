/*
 * Gives the slider step buttons press-and-hold repeat. A press steps once and starts the shared
 * repeat timer in that direction, and a release stops it.
 */
package table.betpanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderButtonMouseListener extends MouseAdapter {
    final TablePanel table;

    SliderButtonMouseListener(TablePanel table) {
        this.table = table;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.getSource() == table.increaseButton) {
            table.repeatTimer.setActionCommand("INCREASE");
            table.repeatTimer.start();
            table.increase();
        } else if (e.getSource() == table.decreaseButton) {
            table.repeatTimer.setActionCommand("DECREASE");
            table.repeatTimer.start();
            table.decrease();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // The timer is stopped first because focusInput does nothing while it runs.
        table.repeatTimer.stop();
        table.focusInput();
    }
}
