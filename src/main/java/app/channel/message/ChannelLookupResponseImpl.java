/*
 * Mutable holder for a channel lookup result. The Acknowledgement is fixed at construction, the
 * other fields are filled through setters, and accept hands the object to a MessageVisitor.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;

public class ChannelLookupResponseImpl implements ChannelLookupResponse {
    private Acknowledgement channel;

    private int status;
    /**
     * Only toString reads channelName, because no getter exposes it.
     */
    private String channelName;
    private int userCount;
    private String channelId;

    public ChannelLookupResponseImpl(Acknowledgement acknowledgement) {
        this.channel = acknowledgement;
    }

    /**
     * Double dispatch: the visitor's channel-lookup callback runs for this type without any cast.
     */
    public void accept(MessageVisitor v) {
        v.visitChannelLookupResponse(this);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setChannelName(String name) {
        this.channelName = name;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }


    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String id) {
        channelId = id;
    }


    @Override
    public String toString() {
        // Both strings are wrapped in quotes even when null, so a fresh object prints
        // ChannelLookupResponseImpl(0, "null", 0, "null").
        return "ChannelLookupResponseImpl(" +
                status + ", " +
                "\"" + channelName + "\"" + ", " +
                userCount + ", " +
                "\"" + channelId + "\"" +
                ")";
    }
}
