/*
 * States of a note editor: closed, waiting for the note to load, or open for editing.
 */
package notes;

public enum NoteState{
	INACTIVE,
	WAITING_FOR_DATA,
	ACTIVE
}
