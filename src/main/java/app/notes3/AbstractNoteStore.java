package app.notes3;

import app.log.Logger2;
import app.persist.PlayerNotesLister;
import app.persist.PlayerNotesStore;
import app.selection.AuthToken;
import app.selection.NotesResult;
import app.selection.PlayerNote;
import app.selection.RequestService;
import app.selection.Response;
import app.selection.Result;
import app.selection.ServerPlayerNote;
import app.selection.Status;
import app.selection.StatusCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stores notes data on disk.
 */
abstract class AbstractNoteStore implements RequestService {
    
    /**
     * Loaded lazily by the first call that needs it. After that it is reused for tokens of the
     * same user, and reloaded when a token for another user arrives.
     */
    PlayerNotesStore store;
    
    /** User name of the token the current store was loaded for. */
    private String storeUser;
    
    /**
     * Any Throwable from loading is logged, which leaves store null. The next call then
     * retries, and callers treat null as failure.
     */
    private PlayerNotesStore cachedStore(AuthToken token) {
        if (store == null || !Objects.equals(storeUser, token.getUserName())) {
            store = null;
            storeUser = null;
            try {
                store = loadStore(token);
                storeUser = token.getUserName();
            } catch(Throwable ex) {
                Logger2.getInstance().debug(this, "Failed to load notes store: " + ex);
            }
        }
        return store;
    }  // cachedStore()
    

    public NotesResult fetchNotes(AuthToken token) {
        PlayerNotesStore s = cachedStore(token);
        if (s == null) {
            Logger2.getInstance().debug(this, "Failed to read notes from disk for user " + token.getUserName());
            // When no store is available, the result is GENERAL_ERROR with an empty note list.
            return new NotesResult(new Status(StatusCode.GENERAL_ERROR), "unique-hash", new ArrayList<ServerPlayerNote>());
        }
        PlayerNotesLister lister = new PlayerNotesLister();
        List<ServerPlayerNote> notes = lister.listNotes(store);
        return new NotesResult(new Status(), "unique-hash", notes);
    }  // end fetchNotes()

    
    protected abstract PlayerNotesStore loadStore(AuthToken token);

    
    /**
     * Loads the note for each key and returns them in key order.
     * Without a store the item list is empty, and the Status is GENERAL_ERROR.
     */
    public Result loadNotes(AuthToken token, List keys) {
        List items = new ArrayList();
        PlayerNotesStore s = cachedStore(token);
        if (s != null) {
            // Every element of keys must be a String key.
            for (String key : (List<String>) keys) {
                items.add(s.loadNote(key));
            }
        } else {
            return new Result(new Status(StatusCode.GENERAL_ERROR), items);
        }
        return new Result(new Status(), items);
    }  // loadNotes()
    

    public Response updateNote(AuthToken token, String key, String text) {
        // The call stays GENERAL_ERROR unless a store was available and the note was written.
        StatusCode code = StatusCode.GENERAL_ERROR;
        PlayerNotesStore s = cachedStore(token);
        if (s != null) {
            PlayerNote note = s.loadNote(key);
            note = new PlayerNote(note, text);
            s.saveNote(note);
            code = StatusCode.SUCCESS;
        }
        return new Response(new Status(code), "unique-hash");
    }  // updateNote()

    
    public Response updateClassification(AuthToken token, String key, int classification) {
        StatusCode code = StatusCode.GENERAL_ERROR;
        PlayerNotesStore s = cachedStore(token);
        if (s != null) {
            PlayerNote note = s.loadNote(key);
            note = new PlayerNote(note, classification);
            s.saveNote(note);
            code = StatusCode.SUCCESS;
        }
        return new Response(new Status(code), "unique-hash");
    }  // updateClassification()

    
    public void save() {
        if (store != null)
            store.save();
    }  // save()

    
    /**
     * Clearing before saving writes the emptied store, which erases the persisted notes.
     */
    public void disconnect() {
        if (store != null) {
            store.clear();
            store.save();
        }
    }  // disconnect()
    
}  // end class
