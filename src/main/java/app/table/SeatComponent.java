package app.table;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * Base class of a seat component.
 */
public abstract class SeatComponent extends JComponent 
    implements SeatView, ActionListener, PropertyChangeListener {
    // No implementation
}
