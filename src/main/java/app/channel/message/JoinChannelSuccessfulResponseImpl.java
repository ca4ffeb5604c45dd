/*
 * Mutable record of a successful channel join. The Acknowledgement is fixed in the constructor,
 * the rest arrives through setters, and accept dispatches to visitJoinChannelSuccessfulResponse.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;

public class JoinChannelSuccessfulResponseImpl implements JoinChannelSuccessfulResponse {
    private Acknowledgement channel;
    /**
     * Only toString reads channelName.
     */
    private String channelName;
    /**
     * This channel id is an int, while ChannelLookupResponse carries its channel id as a String.
     */
    private int channelId;
    private String ownerName;


    public JoinChannelSuccessfulResponseImpl(Acknowledgement acknowledgement) {
        this.channel = acknowledgement;
    }


    public void accept(MessageVisitor v) {
        v.visitJoinChannelSuccessfulResponse(this);
    }


    public Acknowledgement getChannel() {
        return channel;
    }

    public void setChannelName(String name) {
        channelName = name;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int id) {
        this.channelId = id;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String owner) {
        this.ownerName = owner;
    }


    @Override
    public String toString() {
        // A fresh object prints JoinChannelSuccessfulResponseImpl("null", 0, "null").
        return "JoinChannelSuccessfulResponseImpl(" +
                "\"" + channelName + "\"" + ", " +
                channelId + ", " +
                "\"" + ownerName + "\"" +
                ")";
    }

}
