/*
 * Swing action that, when a bound function key fires, sends that key's string through the owning
 * panel's dispatcher to every handler registered there.
 */
package app.actionpanel;

import app.frame.ButtonStyle;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionButtonAction extends AbstractAction {
    ActionButtonAction(ActionButtonsPanel parent1, ButtonStyle key2) {
        this.owner = parent1;
        this.key = key2;
    }

    final ActionButtonsPanel owner;

    private ButtonStyle key;

    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        owner.dispatcher.onAction(this.key.getKey());

    }
}
