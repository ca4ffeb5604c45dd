package app.persist;

import app.events.NoteTextRequest;

import app.selection.AuthToken;
import app.selection.Response;

import scheduler.Task;

class NoteTextSaveTask extends Task {

	final NoteTextRequest request;
	final PlayerNotesController controller;

	NoteTextSaveTask(PlayerNotesController controller,
			NoteTextRequest request) {
		this.controller = controller;
		this.request = request;
	}

	@Override
	public boolean execute() {
		AuthToken session = controller.getAuthToken();
		String playerId = request.getPlayerId();
		String text = request.getText();
		// save() runs after the update whatever the status. The task result is only the
		// response's failure flag.
		Response response = controller.service.updateNote(session, playerId,
				text);
		controller.service.save();
		return response.getStatus().isSuccess();
	}
}
