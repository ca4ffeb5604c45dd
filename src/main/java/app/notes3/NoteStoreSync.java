package app.notes3;

import app.selection.AuthToken;
import app.selection.NotesResult;
import app.selection.PlayerNote;
import app.selection.RequestService;
import app.selection.Response;
import app.selection.Result;
import app.selection.ServerPlayerNote;

import java.util.LinkedList;
import java.util.List;

/**
 * Synchronizes two requestservice objects - ie. Id and Name note stores - by moving the notes 
 * of the secondary store into the primary store. 
 */
public class NoteStoreSync implements RequestService {
    
    RequestService primary;
    RequestService secondary;
    

    public NoteStoreSync(RequestService primary, RequestService secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
    

    /**
     * Every fetch first merges secondary into primary. Results therefore always come from primary.
     */
    public NotesResult fetchNotes(AuthToken token) {
        syncNotes(token);
        return primary.fetchNotes(token);
    }
    
    
    /**
     * Copies each secondary note into primary. Primary's classification wins unless it is 6, and
     * primary's text wins when present. Secondary supplies only the missing parts.
     */
    private void syncNotes(AuthToken token) {  
        NotesResult result = secondary.fetchNotes(token);  // fetch a list of all notes from the secondary store
        if (result.hasNotes()) {
            // Used as a one-key query each iteration. Without the clear below, get(0) would keep
            // returning the first note.
            List keys = new LinkedList();
            List<ServerPlayerNote> notes = result.getNotes();
            for (ServerPlayerNote note : notes) {
                keys.add(note.getPlayerNick());                
                // loadNotes returns one item per key.
                PlayerNote sec = (PlayerNote) secondary.loadNotes(token, keys).getItems().get(0);  // get PlayerNote object for a review of its classification
                int classification = sec.getClassification();
                String text = sec.getText();
                Result primResult = primary.loadNotes(token, keys);
                if (!primResult.getStatus().isSuccess())  // no primary store to merge into; fetchNotes reports it
                    return;
                PlayerNote prim = (PlayerNote) primResult.getItems().get(0);
                if (prim.getClassification() != 6)  // the primary store has its own classification; keep that one instead
                    classification = prim.getClassification(); 
                if (prim.hasContent())  // the primary store has a text; keep that one instead
                    text = prim.getText();
                primary.updateClassification(token, sec.getPlayerNick(), classification);
                primary.updateNote(token, sec.getPlayerNick(), text);
                keys.clear();
            }
            // save the new findings to the primary store, and empty the secondary store
            primary.save();
            secondary.disconnect();
        }
    }  // end syncNotes()
    

    public Result loadNotes(AuthToken token, List list) {
        return primary.loadNotes(token, list);
    }
    

    public Response updateNote(AuthToken token, String key, String text) {
        return primary.updateNote(token, key, text);
    }
    

    public Response updateClassification(AuthToken token, String key, int classification) {
        return primary.updateClassification(token, key, classification);
    }
    

    public void save() {
        primary.save();
    }  // end save()

    
    public void disconnect() {
        primary.save();
        secondary.disconnect();
    }  // end disconnect()
    
}
