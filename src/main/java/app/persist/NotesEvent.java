/*
 * The three kinds a PlayerNotesEvent can carry.
 */
package app.persist;

public enum NotesEvent {

	PLAYER_NOTE_CHANGED,
	PLAYER_NOTES_UNAVAILABLE,
	PLAYER_NOTES_AVAILABLE;
}
