/*
 * Backs a Swing list with a growable list of elements and tells listeners about each append and
 * about a full clear.
 */
package app.tabs.buttons;

import app.messages2.GameMessage;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

public abstract class ElementListModel extends AbstractListModel {

    protected List elements = new ArrayList();

    /**
     * Appends the element and reports one added row at the new last index, for example the
     * interval (2, 2) once the list holds three elements.
     */
    public void addElement(final GameMessage element) {
        elements.add(element);
        fireIntervalAdded(this, elements.size() - 1, elements.size() - 1);
    }

    public Object getElementAt(final int i) {
        return elements.get(i);
    }

    public int getSize() {
        return elements.size();
    }

    /**
     * Fires no event when the list is already empty; otherwise a single removal event covers
     * indices 0 to size - 1.
     */
    public void clear2() {
        final int size = elements.size();
        if (size > 0) {
            elements.clear();
            fireIntervalRemoved(this, 0, size - 1);
        }
    }
}
