/*
 * Forwards an action event to the action registered under a given name in the action map of the
 * source component's root pane.
 */
package app.tabs.buttons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class RootPaneActionDelegate implements ActionListener {

    private String actionName;

    public RootPaneActionDelegate(final String actionName) {
        this.actionName = actionName;
    }

    public void actionPerformed(final ActionEvent source) {
        // The action is looked up on every event, so the action bound at that moment runs; the
        // event source must be a Component.
        final JRootPane root = SwingUtilities
                .getRootPane((Component) source.getSource());
        assert root != null : "Cant find a proper root pane for the event triggering RootPaneActionDelegation.";
        final Action action = root.getActionMap().get(actionName);
        assert action != null : "Cant find a proper actioncommand on the frame containing the source of the event triggering RootPaneActionDelegation";

        action.actionPerformed(source);
    }
}
