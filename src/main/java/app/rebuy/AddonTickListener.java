/*
 * Swing timer callback that forwards each firing to AddonDialogPresenter.onTimerTick, which
 * refreshes the add-on progress display.
 */
package app.rebuy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddonTickListener implements ActionListener {
    final AddonDialogPresenter presenter;

    AddonTickListener(final AddonDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        presenter.onTimerTick();
    }
}
