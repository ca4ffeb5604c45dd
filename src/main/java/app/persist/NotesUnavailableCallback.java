package app.persist;

import fsm.CompletionCallback;

/**
 * Posts the notes-unavailable event through the owner on completion.
 */
class NotesUnavailableCallback implements CompletionCallback {

	final NoteManager owner;

	NotesUnavailableCallback(NoteManager owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		owner.fireNoteEvent(PlayerNotesEvent.unavailable());
	}
}
