package app.client2;

import app.events5.GameEventListener;

/**
 * Where the player's table events (connected, disconnected, seat changes ...) come from;
 * ClientInfo fires them. The table sound player listens here to stay muted just after connecting.
 */
public interface TableEventSource {

    void addListener(GameEventListener listener);

    void removeListener(GameEventListener listener);
}
