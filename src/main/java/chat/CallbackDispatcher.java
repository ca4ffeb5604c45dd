/*
 * Hands an event to the owner's state machine while briefly exposing context, either the
 * requesting connection or the leave reason, which actions read back through the getters during
 * that call. Each field is null again once handleEvent returns.
 */
package chat;

import app.chat3.DisconnectReason;
import app.connection.Connection;

class CallbackDispatcher {
    private Connection listener;
    private DisconnectReason leaveReason;
    final ChatChannel owner;

    CallbackDispatcher(ChatChannel owner) {
        this.owner = owner;
    }

    void dispatchToListener(ChannelEvent event, Connection listener) {
        this.listener = listener;
        owner.stateMachine.handleEvent(event);
        // Cleared so later events never see a stale listener.
        this.listener = null;
    }

    public void dispatch(ChannelEvent event, DisconnectReason reason) {
        this.leaveReason = reason;
        owner.stateMachine.handleEvent(event);
        this.leaveReason = null;
    }

    public Connection getListener() {
        return listener;
    }

    public DisconnectReason getLeaveReason() {
        return leaveReason;
    }
}
