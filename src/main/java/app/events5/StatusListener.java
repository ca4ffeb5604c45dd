/*
 * Receives StatusEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface StatusListener extends EventListener {

    void onEvent(StatusEvent event);

}
