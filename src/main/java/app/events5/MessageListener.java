/*
 * Receives MessageEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface MessageListener extends EventListener {

    void onEvent(MessageEvent event);

}
