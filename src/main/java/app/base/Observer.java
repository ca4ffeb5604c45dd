/*
 * Takes a ViewSeatIndex to add or to remove as a handler.
 */
package app.base;

import app.layout3.ViewSeatIndex;

public interface Observer {

    void addHandler(ViewSeatIndex seat);

    void removeHandler(ViewSeatIndex seat);
}
