/*
 * Note operations that each take an AuthToken: fetch all notes, load notes for given nicks, update
 * one nick's text or classification, plus save and disconnect.
 */
package app.selection;

import java.util.List;

public interface RequestService {
    public NotesResult fetchNotes(AuthToken authToken);
    public Result loadNotes(AuthToken authToken, List nicks);
    public Response updateNote(AuthToken authToken, String nick, String note);
    public Response updateClassification(AuthToken authToken, String nick, int classification);
    
	void save();
	void disconnect();
}
