/*
 * Fetches the current session's notes and, on success, posts them in a ListEvent; the status alone
 * decides the task's result. Unlike NotesFetchTask, it posts the notes without passing them
 * through convertNotes.
 */
package app.persist;

import app.events.ListEvent;

import app.selection.AuthToken;
import app.selection.NotesResult;

import java.util.List;

import scheduler.Task;

class NotesLoadTask extends Task {

	final PlayerNotesController controller;

	NotesLoadTask(PlayerNotesController controller) {
		this.controller = controller;
	}

	@Override
	public boolean execute() {
		AuthToken session = controller.getAuthToken();
		NotesResult result = controller.service.fetchNotes(session);
		if (result.getStatus().isSuccess()) {
			List notes = result.getNotes();
			controller.publish(new ListEvent(notes));
		}
		return result.getStatus().isSuccess();
	}
}
