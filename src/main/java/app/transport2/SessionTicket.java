package app.transport2;

import app.session.TaskHandle;

/**
 * The handle SessionAdapter returns for a task it opened on its Session: it keeps the Session's
 * own handle, which close and getResult need.
 */
class SessionTicket implements TaskHandle {

	private final TaskHandle handle;

	SessionTicket(TaskHandle handle) {
		this.handle = handle;
	}

	TaskHandle getHandle() {
		return handle;
	}
}
