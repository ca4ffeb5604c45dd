/*
 * Turns task-queue callbacks into ContainerEvent2 messages, each carrying a RequestState, and
 * posts them through the controller. PlayerNotesController installs one instance as the queue
 * listener and also, wrapped in a TimerTaskScheduler, as the task listener.
 */
package app.persist;

import app.events.ContainerEvent2;

import app.selection.RequestState;

import scheduler.Task;
import scheduler.TaskQueueListener;

class NotesEventHandler implements TaskQueueListener {

	final PlayerNotesController controller;

	NotesEventHandler(PlayerNotesController controller) {
		this.controller = controller;
	}

	@Override
	public void onTaskCompleted(int pending) {
		// pending counts the tasks still queued, so 0 after a completion yields the not-running
		// state and 2 yields the running one.
		boolean running = pending > 0;
		controller.publish(new ContainerEvent2(RequestState
				.fromPendingFlag(running)));
	}

	@Override
	public void onTaskFailed(int pending) {
		controller.publish(new ContainerEvent2(RequestState.failure()));
	}

	@Override
	public void onTaskStarted(Task task) {
		controller.publish(new ContainerEvent2(RequestState.failure()));
	}
}
