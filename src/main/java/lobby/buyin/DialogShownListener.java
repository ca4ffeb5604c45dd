/*
 * Listens on the buy-in panel and, when it is shown, asks the presenter to focus a password field;
 * resize, move and hide events are ignored.
 */
package lobby.buyin;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class DialogShownListener implements ComponentListener {
    final BuyInPresenter presenter;

    DialogShownListener(BuyInPresenter instance) {
        this.presenter = instance;
    }

    public void componentResized(ComponentEvent e) {}

    public void componentMoved(ComponentEvent e) {}

    public void componentShown(ComponentEvent e) {
        presenter.requestFocus();
    }

    public void componentHidden(ComponentEvent e) {}
}
