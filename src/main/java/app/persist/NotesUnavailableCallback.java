/*
 * An fsm Action that, when executed, makes its NoteManager fire an unavailable event.
 */
package app.persist;

import fsm.Action;

class NotesUnavailableCallback implements Action {

	final NoteManager owner;

	NotesUnavailableCallback(NoteManager owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		owner.fireNoteEvent(PlayerNotesEvent.unavailable());
	}
}
