/*
 * Receives HandEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface HandEventListener extends EventListener {

    void onEvent(HandEvent event);

}
