package com.melvanix.addon.chat.client.impl;

import app.channel.ChannelHandle;
import app.chat3.ChannelRequest;
import app.chat3.ChatClientListener;
import app.chat3.ChatJoinError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Disconnected state. Initial state. Response to join or connectivity events.
 */
class DisconnectedState extends ClientState {

	/** queued requests for when channel handle becomes available. */
	private final Map pendingChannels = new HashMap();
	/** client. */
	final ChatClientImpl client2;

	/**
	 * State constructor.
	 *
	 * @param client controller
	 */
	DisconnectedState(ChatClientImpl client) {
		super(client);
		this.client2 = client;
	}

	/**
	 * Join a channel when disconnected from addon service.
	 * 
	 * @param info channel to join
	 * @param listener user peer listener interface to receive state event
	 */
	void joinChannel(ChannelRequest info, ChatClientListener listener) {
		// Only the first join into an empty queue acts on the connection; later joins just wait
		// for onConnected.
		boolean first = pendingChannels.isEmpty();
		// A request already pending is refused with ALREADY_JOINED and keeps its first listener;
		// map key equality decides what counts as the same request.
		if (pendingChannels.get(info) == null) {
			pendingChannels.put(info, listener);
		} else {
			listener.onJoinError(ChatJoinError.ALREADY_JOINED);
		}
		if (first) {
			ChatClientImpl.LOG.debug("Connecting to addon service...");
			client2.connection.connect();
		}
	}

	/**
	 * Transition to connected state from this state when the connection
	 * is established.
	 * 
	 * @param connection used to join channels from the connected state
	 */
	void onConnected(ChannelHandle connection) {
		ChatClientImpl.LOG.debug("Connected");
		// The queue is copied and cleared before switching; ConnectedState's constructor then
		// joins every queued channel.
		Map requests = new HashMap(pendingChannels);
		pendingChannels.clear();
		transitionTo(new ConnectedState(client2, connection, requests));
	}

	/**
	 * On disconnected. Take all pending clients and give them a message.
	 */
	void onDisconnected() {
		ChatClientImpl.LOG.debug("Disconnected");
		// The listeners are copied and the queue is cleared first, so callbacks work on an empty
		// queue. Each pending join gets CONNECTION_ERROR, and the state stays disconnected.
		Collection listeners = new ArrayList(pendingChannels.values());
		pendingChannels.clear();
		for (Iterator i = listeners.iterator(); i.hasNext(); ) {
			((ChatClientListener) i.next()).onJoinError(ChatJoinError.CONNECTION_ERROR);
		}
	}

	/**
	 * @return Logging friendly name of state type.
	 */
	public String toString() {
		return "unconnected";
	}
}
