/*
 * Accepts ViewHolder listeners; ListenerSupport keeps them in a set.
 */
package overlay;

import app.base.ViewHolder;

public interface Listenable {
    void addListener( ViewHolder holder );
}
