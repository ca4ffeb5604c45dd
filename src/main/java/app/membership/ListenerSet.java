/*
 * Fans each tournament event out to every listener added. HashSet iteration order is unspecified,
 * and adding a listener equal to one already held has no effect.
 */
package app.membership;

import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ListenerSet implements TournamentEventListener {

    private Set listeners = new HashSet();
    
    public void addListener(TournamentEventListener listener) {
        listeners.add(listener);
    }
    

    public void onEvent(TournamentEvent e) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((TournamentEventListener)it.next()).onEvent(e);
        }
    }

}
