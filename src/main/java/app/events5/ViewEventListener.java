/*
 * Receives a ViewEvent through onLoaded once a view has loaded.
 */
package app.events5;

import java.util.EventListener;

public interface ViewEventListener extends EventListener {

    void onLoaded(ViewEvent event);

}
