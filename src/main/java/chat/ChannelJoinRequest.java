/*
 * Holds one channel name, fixed at construction, behind the ChannelRequest interface; toString
 * gives the name inside braces after the class name, e.g. ChannelJoinRequest{lobby}.
 */
package chat;

import app.chat3.ChannelRequest;

/**
 * Names the chat channel a join is for.
 */
class ChannelJoinRequest implements ChannelRequest {
    private final String channelName;

    ChannelJoinRequest(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    @Override
    public String toString() {
        return "ChannelJoinRequest{" + channelName + '}';
    }
}
