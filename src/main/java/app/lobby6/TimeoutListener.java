/*
 * Passes the request timeout's tick to the widget's onTimeout, which shows the error and starts
 * the retry timer.
 */
package app.lobby6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeoutListener implements ActionListener {
    final AccountBalanceWidget widget;

    TimeoutListener(AccountBalanceWidget widget) {
        this.widget = widget;
    }

    public void actionPerformed(ActionEvent e) {
        widget.onTimeout();
    }
}
