/*
 * Receives ListEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface ListEventListener extends EventListener {
    void onEvent(ListEvent event);
}
