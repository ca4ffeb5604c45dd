/*
 * Inputs to a channel's state machine: user requests, client callbacks and scheduled retries.
 */
package chat;

enum ChannelEvent {
    JOIN_REQUEST,
    LEAVE_REQUEST,
    JOINED_CALLBACK,
    JOINED_FAILED_CALLBACK,
    CONNECTION_LOST_CALLBACK,
    LEFT_CALLBACK,
    TRY_RECONNECT
}
