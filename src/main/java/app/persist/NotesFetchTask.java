package app.persist;

import app.events.ContainerSetEvent;
import app.events.LobbyInfoListEvent;

import app.selection.AuthToken;
import app.selection.Result;

import java.util.List;

import scheduler.Task;

class NotesFetchTask extends Task {

	final ContainerSetEvent request;
	final PlayerNotesController controller;

	NotesFetchTask(PlayerNotesController controller,
			ContainerSetEvent request) {
		this.controller = controller;
		this.request = request;
	}

	/**
	 * Loads the requested items. When failure() is true, it converts the returned items and
	 * publishes them. The task returns the same flag.
	 */
	@Override
	public boolean execute() {
		AuthToken token = controller.getAuthToken();
		List items = request.getItems();
		Result result = controller.service.loadNotes(token, items);
		if (result.getStatus().isSuccess()) {
			List setItems = controller.convertNotes(result.getItems());
			controller.publish(new LobbyInfoListEvent(setItems));
		}
		return result.getStatus().isSuccess();
	}
}
