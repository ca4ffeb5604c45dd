/*
 * Pairs a NotesEvent kind with an optional ClassificationSelection. The three factories cover the
 * three kinds, and only a note-changed event must carry a note. equals and hashCode compare both
 * the kind and the note, so any two available events are equal.
 */
package app.persist;

import app.selection.ClassificationSelection;

import common.Assert;

public class PlayerNotesEvent {

	private NotesEvent type;
	private ClassificationSelection note;

	public static PlayerNotesEvent noteChanged(
			ClassificationSelection note) {
		return new PlayerNotesEvent(NotesEvent.PLAYER_NOTE_CHANGED, note);
	}

	public static PlayerNotesEvent available() {
		return new PlayerNotesEvent(NotesEvent.PLAYER_NOTES_AVAILABLE, null);
	}

	public static PlayerNotesEvent unavailable() {
		return new PlayerNotesEvent(NotesEvent.PLAYER_NOTES_UNAVAILABLE, null);
	}

	public PlayerNotesEvent(NotesEvent type, ClassificationSelection note) {
		this.type = type;
		this.note = note;
		// Only this kind is checked; built directly, the other kinds accept a note too.
		if (type == NotesEvent.PLAYER_NOTE_CHANGED) {
			Assert.notNull(note);
		}
	}

	public NotesEvent getType() {
		return type;
	}

	public ClassificationSelection getNote() {
		return note;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		PlayerNotesEvent that = (PlayerNotesEvent)o;
		if (type != that.type) return false;
		// Two null notes count as equal.
		if (note != null ? !note.equals(that.note) : that.note != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = type != null ? type.hashCode() : 0;
		// Combines the two parts with the usual multiplier of 31, and a null part contributes 0.
		result = 31 * result + (note != null ? note.hashCode() : 0);
		return result;
	}
}
