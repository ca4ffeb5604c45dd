/*
 * Tracks one note editor through the inactive, waiting-for-data and active states. Opening from
 * inactive activates at once when the manager already holds a local note; otherwise it enters
 * waiting and asks the manager for the note. In the waiting state, a matching local change event
 * activates it, and an unavailable event deactivates it. Refresh only acts when isActive holds: it
 * saves an active note through the listener, then deactivates in either open state.
 */
package notes;

import app.base.BaseController;
import app.persist.NoteManager;
import app.persist.NotesEvent;
import app.persist.PlayerNotesEvent;
import app.persist.PlayerNotesListener;
import app.selection.PlayerNote;

public class NotePresenter extends BaseController implements PlayerNotesListener {
	private final NoteManager noteService;
	private NoteState state = NoteState.INACTIVE;
	private String playerName;

	public NotePresenter(NoteManager noteService) {
		this.noteService = noteService;
		playerName = "";
		noteService.addListener(this);
	}

	public void refresh() {
		NoteView listener = (NoteView) getListener();
		if (isActive()) {
			if (state.equals(NoteState.WAITING_FOR_DATA)) {
				deactivate();
			} else if (state.equals(NoteState.ACTIVE)) {
				listener.refresh();
				deactivate();
			}
		}
	}

	public void open(String playerName) {
		// Ignored while a note is open or pending, so a second open cannot switch the player
		// mid-edit.
		if (!state.equals(NoteState.INACTIVE)) {
			return;
		}
		this.playerName = playerName;
		if (hasCachedNote()) {
			activate();
		} else {
			requestNote();
		}
	}

	private boolean hasCachedNote() {
		return noteService.getNote(playerName).isLocal();
	}

	public boolean isNoteActive() {
		return state.equals(NoteState.ACTIVE);
	}

	private void activate() {
		state = NoteState.ACTIVE;
		setActive3(true);
		onActivate();
	}

	private void requestNote() {
		// State is set to waiting before the request, so a change event for this player is
		// recognised by onEvent.
		state = NoteState.WAITING_FOR_DATA;
		setActive3(true);
		onActivate();
		noteService.requestNote(playerName);
	}

	public void deactivate() {
		state = NoteState.INACTIVE;
		// Clearing the name means any save after deactivation would use an empty player name.
		playerName = "";
		setActive3(false);
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getNoteText() {
		// Only an active note is read; the waiting and inactive states show empty text.
		if (state.equals(NoteState.ACTIVE)) {
			PlayerNote note = (PlayerNote) noteService.getNote(playerName);
			return note.getText();
		}
		return "";
	}

	public void onEvent(PlayerNotesEvent e) {
		if (state.equals(NoteState.WAITING_FOR_DATA)) {
			if (isChangeFor(e)) {
				activate();
			} else if (e.getType() == NotesEvent.PLAYER_NOTES_UNAVAILABLE) {
				deactivate();
			}
		}
	}

	private boolean isChangeFor(PlayerNotesEvent event) {
		// A change counts only for the current player and only once the note is local, the same
		// test open uses to skip the request.
		return event.getType() == NotesEvent.PLAYER_NOTE_CHANGED && event.getNote().getPlayerNick().equals(playerName) && event.getNote().isLocal();
	}
}
