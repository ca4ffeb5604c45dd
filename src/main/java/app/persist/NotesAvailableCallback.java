package app.persist;

import fsm.CompletionCallback;

/**
 * Posts the notes-available event through the owner on completion.
 */
class NotesAvailableCallback implements CompletionCallback {

	final NoteManager owner;

	NotesAvailableCallback(NoteManager owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		owner.fireNoteEvent(PlayerNotesEvent.available());
	}
}
