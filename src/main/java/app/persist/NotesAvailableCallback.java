/*
 * An fsm Action that, when executed, makes its NoteManager fire an available event.
 */
package app.persist;

import fsm.Action;

class NotesAvailableCallback implements Action {

	final NoteManager owner;

	NotesAvailableCallback(NoteManager owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		owner.fireNoteEvent(PlayerNotesEvent.available());
	}
}
