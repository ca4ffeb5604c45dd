/*
 * States of a channel's join lifecycle; ChatChannel starts in NOT_JOINED.
 */
package chat;

enum ChannelState {
    NOT_JOINED,
    JOINING,
    JOINED,
    WAITING_FOR_RECONNECT_ATTEMPT,
    LEAVING
}
