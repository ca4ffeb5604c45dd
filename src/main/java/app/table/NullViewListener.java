/*
 * Observer that ignores both handler calls; TablePanel installs it so its view listener has a
 * value before setViewListener is called.
 */
package app.table;

import app.base.Observer;
import app.layout3.ViewSeatIndex;

class NullViewListener implements Observer {

    // Implementation detail
    final TablePanel owner;
    
    NullViewListener ( TablePanel owner ) {
        this.owner = owner;
    }
    
    public void addHandler ( ViewSeatIndex i ) {
        // No action.
    }

    public void removeHandler ( ViewSeatIndex i ) {
        // No action
    }
}
