package app.persist;

import app.client2.EdtGuard;
import app.events.ContainerEvent2;
import app.events.ContainerSetEvent;
import app.events.EmptyEvent;
import app.events.LobbyInfoListEvent;
import app.events.ListEvent;
import app.events.MarkerEvent;
import app.events.NoteClassRequest;
import app.events.NoteTextRequest;
import messaging.BaseEvent;
import messaging.EventBus;
import messaging.EventListener2;
import app.events5.NoDuplicateEventListenerList;
import app.log.Logger2;
import app.selection.ClassificationSelection;
import app.selection.PlayerNote;
import app.selection.RequestState;
import app.selection.ServerPlayerNote;
import crash.report.CrashReporter;
import fsm.StateMachine;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.EventListenerList;

/**
 * Store "Player Notes"
 */
public class NoteManager implements EventListener2 {


    /** The user's personal player notes. */
    private Map notes = new HashMap();

    /** Keep track of who is listening to updates */
    private EventListenerList listeners = new NoDuplicateEventListenerList();

    /** The object through which we send messages */
    private EventBus eventBus;

    /**
     * Starts UNINITIALIZED, so isFlagged and isActive answer false until a container state event
     * moves it to WORKING.
     */
    private StateMachine state = new StateMachine(WorkState.UNINITIALIZED);

    private CrashReporter reporter;


    public NoteManager(final CrashReporter reporter) {
        this.reporter = reporter;
        configureTransitions();
    }


    /**
     * From WORKING only FAILED has a transition. From NOT_WORKING only
     * SUCCESSFUL_NO_REQUESTS_PENDING leads back to WORKING; there is no entry for pending
     * requests.
     */
    private void configureTransitions() {
        state.addTransition(WorkState.UNINITIALIZED, RequestState.FAILED, WorkState.NOT_WORKING, new NotesUnavailableCallback(this));
        state.addTransition(WorkState.UNINITIALIZED, RequestState.SUCCESSFUL_NO_REQUESTS_PENDING, WorkState.WORKING, new NotesAvailableCallback(this));
        state.addTransition(WorkState.UNINITIALIZED, RequestState.SUCCESSFUL_REQUESTS_PENDING, WorkState.WORKING, new NotesAvailableCallback(this));
        state.addTransition(WorkState.WORKING, RequestState.FAILED, WorkState.NOT_WORKING, new NotesUnavailableCallback(this));
        state.addTransition(WorkState.NOT_WORKING, RequestState.SUCCESSFUL_NO_REQUESTS_PENDING, WorkState.WORKING, new NotesAvailableCallback(this));
    }


    public void setEventBus(final EventBus eventBus)
    {
        this.eventBus = eventBus;
    }


    /**
     * Save a collection of notes.
     * 
     * @param noteSet
     *            The notes to save.
     */
    public void addNotes(final ClassificationSelection... noteSet) {
        for (final ClassificationSelection element : noteSet) {
            // Keyed by login name, so a later note for the same player replaces an earlier one,
            // even within one call. Unlike storeNote, no listener is told.
            notes.put(element.getPlayerNick(), element);
        }
    }


    /**
     * Remove all local notes
     */
    public void clearNotes() {
        notes.clear();
        // Also drops every registered listener, so callers must add their listeners again after
        // clearing.
        this.listeners = new NoDuplicateEventListenerList();
    }


    /**
     * Test if a note has been marked as "favorite"
     * always false, before service is up
     * @param loginName login name of the player in question
     * @return true if the note is a favorite
     */
    public boolean isFlagged(final String loginName) {
        if (!isWorking()) {
            return false;
        }
        if (!notes.containsKey(loginName)) {
            return false;
        }
        final ClassificationSelection selectedNote = (ClassificationSelection) notes.get(loginName);
        return selectedNote.hasContent();
    }


    /**
     * Test if a note has been marked as "active"
     * always false, before service is up
     * @param loginName login name of the player in question
     * @return true if the note is active
     */
    public boolean isActive(final String loginName) {
        if (!isWorking()) {
            return false;
        }
        if (!notes.containsKey(loginName)) {
            return false;
        }
        final ClassificationSelection selectedNote = (ClassificationSelection) notes.get(loginName);
        // Only stored notes can be active; a player with no stored note is never active.
        return selectedNote.getClassification() != 6;
    }


    /**
     * Get the note stored for a player, or a new empty note if none is stored.
     * @param loginName login name of the player in question
     * @return the note (never null)
     */
    public ClassificationSelection getNote(final String loginName) {
        final ClassificationSelection note = (ClassificationSelection) notes.get(loginName);
        if (note == null) {
            // The blank note is not stored; it only enters the cache if a setter changes its level
            // or text.
            return new PlayerNote(loginName);
        }
        return note;
    }


    /**
     * @return True if player notes are currently available
     */
    public boolean isWorking() {
        return ((WorkState) (state.getState())).isEnabled();
    }


    /**
     * Set the rating of active and/or favorite of this note
     * @param loginName login name of the player in question
     * @param level The new rating level
     */
    public void setNoteLevel(final String loginName, final int level) {
        // The setters do not check isWorking; the change is cached and posted to the bus either
        // way. An unchanged level neither stores nor posts.
        ClassificationSelection note = getNote(loginName);
        if (note.getClassification() != level) {
            storeNote(note.withClassification(level));
            sendMessage(new NoteClassRequest(loginName, level));
        }
    }


    /**
     * Sets the text associated with this note
     * @param loginName login name of the player in question
     * @param text  The new note text
     */
    public void setNoteText(final String loginName, final String text) {
        PlayerNote oldNote = (PlayerNote) getNote(loginName);
        PlayerNote newNote = new PlayerNote(oldNote, text);
        // Same text as before means nothing is stored and no event is posted.
        if (!oldNote.getText().equals(newNote.getText())) {
            storeNote(newNote);
            sendMessage(new NoteTextRequest(loginName, text));
        }
    }


    /**
     * Request an note.
     */
    public void requestNote(final String loginName) {
        Set names = new HashSet();
        names.add(loginName);
        // A request is sent as a set holding just this one login name.
        sendMessage(new ContainerSetEvent(names));
    }


    public void onReset(final EmptyEvent evt) {
        sendMessage(new MarkerEvent());
    }


    public void onSnapshot(final ListEvent msg) {
        // Must run on the event dispatch thread. The cache is emptied first so notes missing from
        // the snapshot disappear, but listeners only hear about notes that are in it.
        EdtGuard.checkEdt();
        List items = msg.getItems();
        notes.clear();
        for (ServerPlayerNote element : (List<ServerPlayerNote>) items) {
            storeNote(element);
        }
    }


    public void onStateChange(final ContainerEvent2 msg) {
        state.handleEvent(msg.getRequestState());
    }


    public void onNotesUpdate(final LobbyInfoListEvent msg) {
        // Incremental update: unlike onSnapshot, cached notes missing from the list are kept.
        for (PlayerNote note : (List<PlayerNote>) msg.getItems()) {
            storeNote(note);
        }
    }


    private void sendMessage(final BaseEvent msg)
    {
        // eventBus stays null until setEventBus is called, so every posting method depends on that
        // call having happened first.
        eventBus.post(msg);
    }


    public void addListener(final PlayerNotesListener listener) {
        listeners.add(PlayerNotesListener.class, listener);
    }


    public void removeListener(final PlayerNotesListener listener) {
        listeners.remove(PlayerNotesListener.class, listener);
    }


    /**
     * Store a note in the local cache and notify listeners of the change.
     */
    private void storeNote(final ClassificationSelection note) {
        notes.put(note.getPlayerNick(), note);
        fireNoteEvent(PlayerNotesEvent.noteChanged(note));
    }


    /**
     * Notify all listeners that a note has changed.
     */
    void fireNoteEvent(final PlayerNotesEvent evt) {
        for (PlayerNotesListener element : listeners.getListeners(PlayerNotesListener.class)) {
            // Each listener gets its own try, so one that throws is logged and reported and the
            // rest are still notified.
            try {
                element.onEvent(evt);
            }
            catch (final Exception err) {
                Logger2.getInstance().exception(err);
                reporter.reportException("PlayerNotes Listener exception", err, false);
            }
        }
    }


}
