/*
 * Scheduled job that feeds TRY_RECONNECT to the channel's state machine when it runs.
 */
package chat;

class ReconnectTask implements Runnable {
    final ChatChannel channel;

    ReconnectTask(ChatChannel channel) {
        this.channel = channel;
    }

    public void run() {
        channel.stateMachine.handleEvent(ChannelEvent.TRY_RECONNECT);
    }
}
