/*
 * Mutable record of a failed channel join, filled by setters and routed to
 * visitJoinChannelFailedResponse through accept.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;
import transport.messages.JoinChannelFailedReason;

public class JoinChannelFailedResponseImpl implements JoinChannelFailedResponse {
    private Acknowledgement channel;
    private String channelName;

    /**
     * Set by setErrorCode and shown only by toString; neither the interface nor this class has a
     * getter for it.
     */
    private int errorCode;
    private String reason;
    private JoinChannelFailedReason cause;

    public JoinChannelFailedResponseImpl(Acknowledgement acknowledgement) {
        this.channel = acknowledgement;
    }

    public void accept(MessageVisitor v) {
        v.visitJoinChannelFailedResponse(this);
    }

    public void setChannelName(String name) {
        channelName = name;
    }

    /**
     * The parameter is named status, but its value is stored as errorCode.
     */
    public void setErrorCode(int status) {
        this.errorCode = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public JoinChannelFailedReason getCause() {
        return cause;
    }

    public void setCause(JoinChannelFailedReason cause) {
        this.cause = cause;
    }


    @Override
    public String toString() {
        // Prints the name, error code, reason and cause in that order, quoting only the strings,
        // so a fresh object prints JoinChannelFailedResponseImpl("null", 0, "null", null).
        return "JoinChannelFailedResponseImpl(" +
                "\"" + channelName + "\"" + ", " +
                errorCode + ", " +
                "\"" + reason + "\"" + ", " +
                cause +
                ")";
    }

}
