/*
 * Listener a note presenter asks to refresh, which the controller uses to save the note.
 */
package notes;

import app.base.VisibilityListener;

public interface NoteView extends VisibilityListener {
	void refresh();

}
