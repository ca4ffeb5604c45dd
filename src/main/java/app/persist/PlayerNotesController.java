/*
 * Turns player-notes requests into tasks on a shared TaskQueue and supplies what those tasks use:
 * the RequestService, an AuthToken built from the credentials and session, the event bus for
 * results, and a converter that truncates notes. Each handle method only enqueues a task; the task
 * does the work later and reports through publish. The constructor wires one NotesEventHandler in
 * as both queue and task listener, so queue progress also reaches the bus.
 */
package app.persist;

import app.client2.ClientUserInfo;

import messaging.BaseEvent;
import messaging.EventBus;
import messaging.SettingsHolder;

import app.events.ContainerSetEvent;
import app.events.MarkerEvent;
import app.events.NoteClassRequest;
import app.events.NoteTextRequest;

import app.game.ProxyServices;

import app.links.LinkCredentials;

import app.selection.AuthToken;
import app.selection.PlayerNote;
import app.selection.RequestService;

import app.settings2.ClientSettings;

import app.sessions.SessionId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scheduler.TaskQueue;
import scheduler.TimerTaskScheduler;

public class PlayerNotesController implements ProxyServices {

	private final LinkCredentials credentials;
	private final ClientUserInfo session;
	private final EventBus view;
	/**
	 * Package-private so the task classes call the service directly.
	 */
	final RequestService service;
	private final TaskQueue taskQueue;
	private final ClientSettings appSettings;

	public PlayerNotesController(LinkCredentials credentials,
			ClientUserInfo session, EventBus view, RequestService service,
			TaskQueue taskQueue, ClientSettings appSettings) {
		this.credentials = credentials;
		this.session = session;
		this.view = view;
		this.service = service;
		this.taskQueue = taskQueue;
		this.appSettings = appSettings;
		NotesEventHandler handler = new NotesEventHandler(this);
		taskQueue.setQueueListener(handler);
		taskQueue.setTaskListener(new TimerTaskScheduler(handler));
	}

	public void handleRefresh(MarkerEvent de) {
		NotesLoadTask task = new NotesLoadTask(this);
		taskQueue.enqueue(task, 10000);
	}

	public void handleFetch(ContainerSetEvent request) {
		NotesFetchTask task = new NotesFetchTask(this, request);
		taskQueue.enqueue(task, 10000);
	}

	public void handleSetClassNote(NoteClassRequest request) {
		NoteClassSaveTask task = new NoteClassSaveTask(this, request);
		taskQueue.enqueue(task, 10000);
	}

	public void handleSetTextNote(NoteTextRequest request) {
		NoteTextSaveTask task = new NoteTextSaveTask(this, request);
		taskQueue.enqueue(task, 10000);
	}

	public SettingsHolder getSourceId() {
		return new SettingsHolder(SessionId.application());
	}

	void publish(BaseEvent e) {
		view.post(e);
	}

	/**
	 * Built fresh for each task from the token in the credentials and the player id and nickname
	 * in the session; with credentials wrapped by PlayerNotesWrapperFactory, the token is the user
	 * name.
	 */
	final AuthToken getAuthToken() {
		String token = credentials.getToken();
		int sessionId = session.getPlayerId();
		String site = session.getNickName();
		return new AuthToken(token, sessionId, site);
	}

	/**
	 * Passes each note with the max-chars setting to PlayerNote.truncate. Any element that is
	 * not a PlayerNote throws ClassCastException.
	 */
	List convertNotes(List notes) {
		List result = new ArrayList();
		for (Iterator i = notes.iterator(); i.hasNext(); ) {
			PlayerNote note = (PlayerNote)i.next();
			// The max-chars setting is read again for each note; an empty input list gives an
			// empty result.
			result.add(PlayerNote.truncate(note, appSettings.getPlayerNotesMaxChars()));
		}
		return result;
	}
}
