package app.tabs.buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.action2.ActionSlot;
import app.action2.Persistable;

/**
 * Hands a persistable component to its slot whenever the user acts on the component.
 */
public class ActionDispatchListener implements ActionListener {

    private final Persistable component;
    private final ActionSlot slot;

    public ActionDispatchListener(Persistable component, ActionSlot slot) {
        this.component = component;
        this.slot = slot;
    }

    public void actionPerformed(ActionEvent e) {
        slot.onChanged(component);
    }
}
