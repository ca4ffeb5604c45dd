/*
 * Mutable outgoing service message, shaped like OutgoingChannelMessageImpl but without a
 * recipient. accept dispatches it to visitOutgoingServiceMessage.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;

public class OutgoingServiceMessageImpl implements OutgoingServiceMessage {
    private Acknowledgement channel;
    private String name;
    private int priority;
    /**
     * Held by reference: setPayload assigns the caller's array, so later edits to that array are
     * seen here.
     */
    private byte[] payload;

    public OutgoingServiceMessageImpl(Acknowledgement acknowledgement) {
        this.channel = acknowledgement;
    }

    public void accept(MessageVisitor v) {
        v.visitOutgoingServiceMessage(this);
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

    public byte[] getPayload() {
        return payload;
    }


    public void setPayload(byte[] payload) {
        this.payload = payload;
    }


    @Override
    public String toString() {
        // The array payload prints as its type plus an identity hash, not as its contents.
        return "OutgoingServiceMessageImpl(" +
                "\"" + name + "\"" + ", " +
                priority + ", " +
                payload +
                ")";
    }
}
