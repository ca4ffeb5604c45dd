/*
 * Callback for PlayerNotesEvent objects, marked as a standard EventListener.
 */
package app.persist;

import java.util.EventListener;

public interface PlayerNotesListener extends EventListener {

	void onEvent(PlayerNotesEvent pne);
}
