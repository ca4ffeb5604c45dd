/*
 * Collects ViewHolder listeners in a copy-on-write set, so a holder added twice is kept once and
 * iterating the set never fails because of concurrent changes.
 */
package overlay;

import app.base.ViewHolder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSupport implements Listenable {
    private final Set< ViewHolder > listeners = new CopyOnWriteArraySet<>();

    @Override
    public void addListener( ViewHolder holder )
    {
        listeners.add( holder );

    }
}
