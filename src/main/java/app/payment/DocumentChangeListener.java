/*
 * Sends every insert, remove and attribute change in a Swing document to the owner's
 * startAnimation, so any text edit, typed or set in code, reaches the owning LoadingPanel.
 */
package app.payment;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentChangeListener implements DocumentListener {
    private final LoadingPanel owner;

    public DocumentChangeListener(LoadingPanel owner) {
        this.owner = owner;
    }

    public void insertUpdate(DocumentEvent documentEvent) {
        owner.startAnimation();
    }

    public void removeUpdate(DocumentEvent documentEvent) {
        owner.startAnimation();
    }

    public void changedUpdate(DocumentEvent documentEvent) {
        owner.startAnimation();
    }
}
