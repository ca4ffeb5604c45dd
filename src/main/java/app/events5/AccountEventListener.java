package app.events5;

import java.util.EventListener;

/**
 * Event listener associated with events concerning state of the current player.
 *
 * @see AccountEvent
 */
public interface AccountEventListener extends EventListener {

    /**
     * Called when an event associated with the player occurs.
     *
     * @param event the event that occurred
     */
    void onEvent(AccountEvent event);

}
