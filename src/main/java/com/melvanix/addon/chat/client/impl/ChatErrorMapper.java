package com.melvanix.addon.chat.client.impl;

import app.channel.ChannelCreateError;
import app.channel.ChannelLeaveReason;
import app.chat3.ChatJoinError;
import app.chat3.DisconnectReason;
import app.logging2.Logs;

/**
 * Maps channel specific errors to chat specific errors.
 */
final class ChatErrorMapper {

	/**
	 * Convert between error types.
	 *
	 * @param error error to map
	 * @return mapping
	 */
	static ChatJoinError toJoinError(ChannelCreateError error) {
		// Values map one-to-one except SERVER_CONNECTION_ERROR, which becomes CONNECTION_ERROR;
		// any other value is logged and becomes UNKNOWN. A null error throws NullPointerException
		// here.
		switch (error) {
			case ALREADY_JOINED:
				return ChatJoinError.ALREADY_JOINED;
			case CLIENT_TIMEOUT:
				return ChatJoinError.CLIENT_TIMEOUT;
			case SERVER_CONNECTION_ERROR:
				return ChatJoinError.CONNECTION_ERROR;
			case DENIED_BY_SERVER:
				return ChatJoinError.DENIED_BY_SERVER;
			case INTERNAL_SERVER_ERROR:
				return ChatJoinError.INTERNAL_SERVER_ERROR;
			default:
				Logs.getLogger(ChatErrorMapper.class).info("Got unknown ChannelJoinError: " + error);
				return ChatJoinError.UNKNOWN;
		}
	}

	/**
	 * Convert between error types.
	 *
	 * @param reason reason to map
	 * @return mapping
	 */
	static DisconnectReason toLeftReason(ChannelLeaveReason reason) {
		// Only client request and lost connection are mapped; anything else is logged and becomes
		// UNKNOWN. A null reason throws here.
		switch (reason) {
			case CLIENT_REQUEST:
				return DisconnectReason.CLIENT_REQUEST;
			case SERVER_CONNECTION_LOST:
				return DisconnectReason.CONNECTION_LOST;
			default:
				Logs.getLogger(ChatErrorMapper.class).info("Got unknown ChannelLeftReason: " + reason);
				return DisconnectReason.UNKNOWN;
		}
	}
}
