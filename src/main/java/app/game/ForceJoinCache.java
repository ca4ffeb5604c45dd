package app.game;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the game containers the application proxy has joined on its own after login (the server
 * reported the player as still joined to them). A container that is in here is not joined again;
 * its proxy removes it once it is disposed.
 */
public class ForceJoinCache {

    private final Set ids = new HashSet();

    public synchronized boolean add(long id) {
        return ids.add(Long.valueOf(id));
    }

    public synchronized void remove(long id) {
        ids.remove(Long.valueOf(id));
    }
}
