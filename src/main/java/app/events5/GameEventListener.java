/*
 * Game listener whose only callback takes a PlayerEvent.
 */
package app.events5;

import java.util.EventListener;

public interface GameEventListener extends EventListener {
    void onEvent(PlayerEvent event);
}
