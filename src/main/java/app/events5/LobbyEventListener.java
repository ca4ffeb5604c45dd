/*
 * Receives LobbyEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface LobbyEventListener extends EventListener {

    void onEvent(LobbyEvent event);

}
