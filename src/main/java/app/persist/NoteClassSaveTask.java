package app.persist;

import app.events.NoteClassRequest;

import app.selection.AuthToken;
import app.selection.Response;

import scheduler.Task;

class NoteClassSaveTask extends Task {

	final NoteClassRequest request;
	final PlayerNotesController controller;

	NoteClassSaveTask(PlayerNotesController controller,
			NoteClassRequest request) {
		this.controller = controller;
		this.request = request;
	}

	@Override
	public boolean execute() {
		AuthToken session = controller.getAuthToken();
		String playerId = request.getPlayerId();
		int cls = request.getClassification();
		// save() runs after the update whatever the status. The task result is only the
		// response's failure flag.
		Response response = controller.service.updateClassification(session,
				playerId, cls);
		controller.service.save();
		return response.getStatus().isSuccess();
	}
}
