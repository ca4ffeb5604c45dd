/*
 * Button handler that calls expand on the panel's controller; attach must have set the controller
 * first.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MinimizeButtonListener implements ActionListener
{
    final TableInfoPanel panel;

    MinimizeButtonListener(TableInfoPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        panel.controller.expand();
    }
}
