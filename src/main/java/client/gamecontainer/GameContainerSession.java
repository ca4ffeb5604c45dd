/*
 * Manages one client's connection to a game container node and relays traffic between that node
 * and a view. Lookup results arrive through onNodeFound or onNodeFailed. When a node is found, the
 * session sends it an IdentifiedMessage, moves to HANDSHAKE and schedules a timeout; this ends in
 * onJoined (JOINED, and the view gets a DispatchingCallback) or in onJoinFailed. While joined,
 * outgoing send and close go to the node, and incoming messages, shutdown, removal and disconnect
 * go to the view, the last three followed by dispose. isJoined needs both a view and JOINED, so
 * every call after dispose is dropped.
 */
package client.gamecontainer;

import app.callback2.SystemMessage;
import app.error3.ExceptionHandler;
import app.executor.TaskExecutor;
import app.net.messaging.DomainMessageSender;
import app.session.SessionListener;
import app.session.TaskHandle;
import app.ui.lifecycle.Lifecycle;
import app.ui.table2.TableView;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Acknowledgement;
import gamecontainer.cluster.ClusterNodeListener;
import gamecontainer.cluster.GameContainerId;
import logging4.Logger2;
import net.ixvatra.DataMessage;
import net.ixvatra.IdentifiedMessage;
import net.ixvatra.ReferenceMessage;
import network.messages.ErrorCode;
import network.messages.ShutdownReason;
import network.messages.Transport;
import protocol2.IntValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameContainerSession implements ClusterNodeListener, Transport {

	// connection states
	private static final int NONE = 0;
	/**
	 * States only move forward: NONE to HANDSHAKE in onNodeFound, then HANDSHAKE to JOINED in
	 * onJoined. dispose leaves state alone and nulls gameContainer instead.
	 */
	private static final int HANDSHAKE = 1;
	private static final int JOINED = 2;

	final Logger2 logger;
	/**
	 * Compared with the id passed to onJoinFailed, and sent as the sequence of the handshake
	 * message.
	 */
	final int containerId;
	
	private final List listeners;
	/**
	 * View for this container. It is null after dispose, which makes isJoined false and blocks
	 * further view calls.
	 */
	private TableView gameContainer;
	private GameContainerId location;
	private final Lifecycle lifecycle;
	private final DomainMessageSender messenger;
	/**
	 * Node reference set in onNodeFound; send and close address their messages to it.
	 */
	private Acknowledgement address;
	private final ExceptionHandler errorHandler;
	private int state;
	final TaskExecutor connection;
	private final SessionListener scheduler;
	/**
	 * Handle of the handshake timeout; it is cancelled on join and on dispose.
	 */
	private TaskHandle pendingTimeout;
	
	public GameContainerSession(int containerId, DomainMessageSender messenger, 
		GameContainerId location, TableView uiController, ExceptionHandler errorHandler,
		Lifecycle lifecycle, TaskExecutor connection, SessionListener scheduler) {
		
		this.logger = DependencySingleton.getInstance().getLogger(this);
		this.containerId = containerId;
		this.messenger = messenger;
		this.location = location;
		this.gameContainer = uiController;
		this.lifecycle = lifecycle;
		this.errorHandler = errorHandler;		
		this.listeners = new ArrayList();
		this.connection = connection;
		this.scheduler = scheduler;
		this.state = NONE;
	}
	
	/**
	 * Outgoing data from the view, reached through DispatchingCallback, is wrapped in a
	 * DataMessage tagged with this location's id and sent to the node. Before join or after
	 * dispose it is dropped.
	 */
	public void send(byte[] data) {
		
		if (!isJoined()) {
			logger.trace("Discarding message request, not joined");
			return;
		}
		
		DataMessage msg = new DataMessage();
		msg.setOwner(new IntValue(location.getId()));
		msg.setData(data);			
		messenger.sendTo(address, msg);
	}
			
	/**
	 * Tells the node to leave with a ReferenceMessage carrying the location id, then disposes
	 * locally without waiting for a reply; the view still gets onDisposed.
	 */
	public void close() {
		
		if (!isJoined()) {
			logger.trace("Discarding disconnect request, not joined");
			return;
		}
		
		ReferenceMessage disconnect = new ReferenceMessage();
		disconnect.setRef(new IntValue(location.getId()));
		messenger.sendTo(address, disconnect);
		dispose(true);
	}
	
	/**
	 * Notifies every listener once and clears the list, then tells the view it was disposed. The
	 * view reference is nulled even if onDisposed throws.
	 */
	public void dispose(boolean notifyView) {
		
		logger.debug("Disposing game container: " + location);
		// Stops a still-pending handshake timeout from firing into a disposed session.
		if (pendingTimeout != null) {
			scheduler.cancel(pendingTimeout);
		}
		lifecycle.reset();
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
			((session.SessionListener)iter.next()).onRemoved(location);
		}
		listeners.clear();
		try {
			if (gameContainer != null && notifyView) {
				gameContainer.onDisposed();
			}
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
		finally {
			gameContainer = null;
		}
	}
	
	/**
	 * Despite the name, this delivers an incoming application payload to the view. View exceptions
	 * go to the error handler, so the caller is not interrupted.
	 */
	public void sendApplicationMessage(byte[] messageData) {
		
		if (!isJoined()) {
			logger.trace("Discarding application message, not joined");
			return;
		}
		
		try {
			gameContainer.onApplicationMessage(messageData);
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
	}

	public void sendSystemMessage(SystemMessage systemMessage) {
		
		if (!isJoined()) {
			logger.trace("Discarding system message, not joined");
			return;
		}
		
		try {
			gameContainer.onSystemMessage(systemMessage);
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
	}

	/**
	 * The view sees the shutdown reason before dispose runs, and dispose runs even if the view
	 * threw.
	 */
	public void onShutdown(ShutdownReason reason) {
		
		if (!isJoined()) {
			logger.trace("Discarding shutdown message, not joined");
			return;
		}
		
		try {
			gameContainer.onShutdown(reason);
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
		dispose(true);
	}
	
	public void playerRemoved() {
		
		if (!isJoined()) {
			logger.trace("Discarding player removed message, not joined");
			return;
		}
		
		try {
			gameContainer.onPlayerRemoved();
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
		dispose(true);
	}
	
	/**
	 * Accepted only in HANDSHAKE, so a duplicate or unrequested join is logged and dropped.
	 */
	public void onJoined(int clusterNodeId) {
		
		if (state != HANDSHAKE) {
			logger.debug("Got join notification in wrong state: " + state + ". Discarding...");
			return;
		}
		logger.debug("Connected to gamecontainer " + location);
		// State changes before the view callback, so anything that reaches send during or after
		// that callback sees the session as joined.
		state = JOINED;
		if (pendingTimeout != null) {
			scheduler.cancel(pendingTimeout);
			// Cleared so a later dispose does not cancel it a second time.
			pendingTimeout = null;
		}
		try {
			// Both calls share one try. If lifecycle.stop throws, the view is never told it
			// joined, yet state stays JOINED.
			lifecycle.stop();
			// The view gets a DispatchingCallback around this session, so its send and close calls
			// run on the connection executor.
			gameContainer.onJoined(new DispatchingCallback(connection, this));
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
	}

	/**
	 * Ignored unless the id matches containerId and the session has neither joined nor been disposed. Otherwise the view
	 * gets the reason and the session is disposed.
	 */
	public void onJoinFailed(int clusterNodeId, ErrorCode reason) {

		// Example: after a successful join, state is 2 (JOINED), so a late timeout report is
		// discarded. After dispose, gameContainer is null, so a second failure report is discarded
		// too.
		if (containerId != clusterNodeId || gameContainer == null || (state != NONE && state != HANDSHAKE)) {
			logger.debug("Got join failed notification in wrong state: " + state + ". Discarding...");
			return;
		}
		
		logger.debug("Connect failed to gamecontainer " + location + " Reason: " + reason);
		try {
			gameContainer.onJoinFailed(reason);
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
		dispose(true);
	}

	/**
	 * A disconnect before joining counts as a join failure with CONNECTION_FAILED. If the session
	 * had joined and was already disposed, onJoinFailed then discards that call through its state
	 * check.
	 */
	public void onDisconnected() {
		
		if (!isJoined()) {
			onJoinFailed(containerId, ErrorCode.CONNECTION_FAILED);
			return;
		}
		logger.debug("Disconnected from gamecontainer " + location);
		try {
			gameContainer.onDisconnected();
		}
		catch (RuntimeException e) {
			errorHandler.handleException(e);
		}
		dispose(true);
	}
	
	/**
	 * Duplicates by equals are ignored, so each listener gets onRemoved at most once per dispose.
	 */
	public void addListener(session.SessionListener listener) {
		
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
 	}

	/**
	 * A miss is only logged, together with the current list.
	 */
	public void removeListener(session.SessionListener listener) {
		
		if (!listeners.remove(listener)) {
			logger.info("Failed to remove listener " + listener + ", current listeners: " + listeners);
		}
	}
	
	private boolean isJoined() {
		
		if (gameContainer == null || state != JOINED) {
			return false;
		}
		return true;
	}

	/**
	 * Only the first location result in NONE starts the handshake; later ones are dropped.
	 */
	public void onNodeFound(GameContainerId foundLocation, Acknowledgement reference) {
		
		if (state != NONE) {
			logger.debug("Got gamecontainer location in wrong state: " + state + ". Discarding...");
			return;
		}
		
		state = HANDSHAKE;
		address = reference;
		IdentifiedMessage message = new IdentifiedMessage();
		// The handshake carries the location id given to the constructor, not foundLocation, plus
		// containerId as the sequence.
		message.setPlayerId(new IntValue(location.getId()));
		message.setSequence(containerId);
		messenger.sendTo(address, message);
		// If neither onJoined nor a failure arrives within the 10000 delay, the scheduler fires
		// ContainerLocatedHandler, which reports TIMED_OUT through the executor.
		pendingTimeout = scheduler.schedule(new ContainerLocatedHandler(this, foundLocation, reference), 10000L);
	}

	/**
	 * Only a lookup failure before the handshake counts. It is reported under this session's own
	 * containerId so that onJoinFailed accepts it.
	 */
	public void onNodeFailed(GameContainerId failedLocation, ErrorCode reason) {

		if (state != NONE) {
			logger.debug("Got gamecontainer location failed in wrong state: " + state + ". Discarding...");
			return;
		}
		
		onJoinFailed(containerId, reason);
	}
}
