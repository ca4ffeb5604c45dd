/*
 * Mutable outgoing channel message. The Acknowledgement is set at construction, the other fields
 * through setters, and accept dispatches to visitOutgoingChannelMessage.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;

public class OutgoingChannelMessageImpl implements OutgoingChannelMessage {
    private Acknowledgement channel;
    /**
     * Only toString reads name.
     */
    private String name;
    private int priority;
    private String recipient;
    /**
     * Stored and returned as the same array reference, so changes a caller makes to the array it
     * passed in show through getPayload.
     */
    private byte[] payload;

    public OutgoingChannelMessageImpl(Acknowledgement acknowledgement) {
        this.channel = acknowledgement;
    }

    public void accept(MessageVisitor v) {
        v.visitOutgoingChannelMessage(this);
    }


    public Acknowledgement getChannel() {
        return channel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }


    @Override
    public String toString() {
        // The payload array is concatenated directly, which prints its type and identity hash (for
        // example [B@ followed by hex digits) rather than its bytes.
        return "OutgoingChannelMessageImpl(" +
                "\"" + name + "\"" + ", " +
                priority + ", " +
                "\"" + recipient + "\"" + ", " +
                payload +
                ")";
    }
}
