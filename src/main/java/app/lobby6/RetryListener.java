/*
 * Passes the retry timer's tick to the widget's onRetry, which sets the widget back to idle.
 */
package app.lobby6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RetryListener implements ActionListener {
    final AccountBalanceWidget widget;

    RetryListener(AccountBalanceWidget widget) {
        this.widget = widget;
    }

    public void actionPerformed(ActionEvent e) {
        widget.onRetry();
    }
}
