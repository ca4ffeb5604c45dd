/*
 * Receives TournamentEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface TournamentEventListener extends EventListener {

    void onEvent(TournamentEvent event);

}
