/*
 * Receives TableChangeEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface TableEventListener extends EventListener {

	void onEvent(TableChangeEvent event);

}
