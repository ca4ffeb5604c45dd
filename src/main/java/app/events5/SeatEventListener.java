/*
 * Receives SeatEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface SeatEventListener extends EventListener {

    void onEvent(SeatEvent event);

}
