/*
 * One-shot action listener fired by StartsInState's timer. It calls setActive3(false) on the
 * presenter, the same call the frame makes when OK is clicked.
 */
package app.announce;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideWindowListener implements ActionListener {
    final StartsInState owner;

    HideWindowListener(StartsInState owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evenement) {
        owner.presenter.setActive3(false);
    }
}
