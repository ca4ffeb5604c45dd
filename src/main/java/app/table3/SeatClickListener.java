/*
 * Reports a press on one card view by sending that view's current card to the owning pocket-cards
 * view's listener.
 */
package app.table3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SeatClickListener extends MouseAdapter {

    final PocketCardsView owner;
    private CardView component;

    public SeatClickListener(PocketCardsView owner, CardView component) {
        this.owner = owner;
        this.component = component;
    }

    /**
     * Presses are reported only between setListening(true) and setListening(false). The card is
     * read at press time, not when listening starts.
     */
    public void setListening(boolean enabled) {
        if(enabled) {
            component.addMouseListener(this);
        } else {
            component.removeMouseListener(this);
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        owner.listener.onValueChanged(component.getCard());
    }
}
