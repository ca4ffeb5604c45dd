/*
 * Button handler that calls minimize on the panel's controller; attach must have set the
 * controller first.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenButtonListener implements ActionListener
{
    final TableInfoPanel panel;

    OpenButtonListener(TableInfoPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        panel.controller.minimize();
    }
}
