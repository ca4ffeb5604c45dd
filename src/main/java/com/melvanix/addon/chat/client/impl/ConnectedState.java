package com.melvanix.addon.chat.client.impl;

import app.channel.ChannelHandle;
import app.channel.Identifiable;
import app.chat3.ChannelRequest;
import app.chat3.ChatClientListener;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Connected state. Active when peer has a connection to the addon service.
 */
class ConnectedState extends ClientState {

	/** identity for joining channels. */
	private final Identifiable session;
	/** connection to addon service. */
	private final ChannelHandle connection;
	/** client to control. */
	final ChatClientImpl client3;

	/**
	 * State constructor.
	 *
	 * @param client controller
	 * @param connection connection to use
	 * @param initial initial queued requests received when
	 *			connection was established
	 */
	ConnectedState(ChatClientImpl client, ChannelHandle connection, Map initial) {
		super(client);
		this.client3 = client;
		this.connection = connection;
		// The connection's first identifier is used for every join; an empty identifier set throws
		// NoSuchElementException here.
		this.session = (Identifiable) connection.getMembers().iterator().next();
		for (Iterator i = initial.entrySet().iterator(); i.hasNext(); ) {
			Entry entry = (Entry) i.next();
			ChannelRequest info = (ChannelRequest) entry.getKey();
			ChatClientListener listener = (ChatClientListener) entry.getValue();
			// Queued entries without a listener are skipped, not joined.
			if (listener != null) {
				joinChannel(info, listener);
			}
		}
	}

	/**
	 * Join channel from this state.
	 * 
	 * @param info channel name and id
	 * @param listener user peer listener interface to receive state event
	 */
	void joinChannel(ChannelRequest info, ChatClientListener listener) {
		// The check keeps the log text from being built when logging is off.
		if (ChatClientImpl.LOG.isEnabled()) {
			ChatClientImpl.LOG.trace("Joining channel [" + info.getChannelName() + "]");
		}
		// Each join gets its own ChannelHandler, which posts that channel's events to the client's
		// executor.
		connection.joinChannel(session, info.getChannelName(), new ChannelHandler(info, listener, client3.executor));
	}

	/**
	 * Connected indication while already connected; only logged.
	 *
	 * @param connection connection (ignored)
	 */
	void onConnected(ChannelHandle connection) {
		// The handle already held is kept, and the new one is ignored.
		ChatClientImpl.LOG.info("Go connected indication in connected state");
	}

	/**
	 * Disconnected from addon service; return to the disconnected state.
	 */
	void onDisconnected() {
		// The new disconnected state starts with an empty queue; channels joined here are not
		// rejoined unless new joins are made.
		transitionTo(new DisconnectedState(client3));
	}

	/**
	 * @return Logging friendly name of state type.
	 */
	public String toString() {
		return "connected";
	}
}
