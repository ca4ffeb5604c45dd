/*
 * Holds what a notes fetch returns: a status, a message and a raw list of notes, each set once in
 * the constructor.
 */
package app.selection;

import java.util.List;

public class NotesResult {
    
    private Status status;
    private String message;
    private List notes;

    public NotesResult(Status status, String message, List notes)
    {
        this.status = status;
        this.message = message;
        this.notes = notes;
    }

    public Status getStatus()
    {
        return status;
    }
    
    public List getNotes()
    {
        return notes;
    }
    
    /**
     * Requires a non-null list; true when it holds at least one note.
     */
    public boolean hasNotes()
    {
        return !notes.isEmpty();
    }
}
