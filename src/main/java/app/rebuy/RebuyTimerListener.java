/*
 * Swing timer callback that forwards each firing to RebuyDialogPresenter.updateTimeLeft, which
 * refreshes the rebuy countdown.
 */
package app.rebuy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RebuyTimerListener implements ActionListener {
    final RebuyDialogPresenter presenter;

    RebuyTimerListener(final RebuyDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        presenter.updateTimeLeft();
    }
}
