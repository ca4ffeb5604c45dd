/*
 * Message value with sender, text and kind; MessageFactory builds it and connections receive it
 * through connect.
 */
package chat;

import app.connection.ConnectionInfo;
import app.connection.DisconnectReason;

/**
 * Holds a sender, a text and a kind. getText returns the text and getKind returns
 * the kind.
 */
class ChatMessage implements ConnectionInfo {
    private String sender;
    private String text;
    /**
     * The kind is a DisconnectReason value such as NORMAL, OPERATOR or SYSTEM, and unlike sender
     * and text it is not asserted non-null.
     */
    private DisconnectReason type;

    ChatMessage(String sender, String text, DisconnectReason type) {
        assert sender != null;
        assert text != null;

        this.sender = sender;
        this.text = text;
        this.type = type;
    }

    public String getUser() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public DisconnectReason getKind() {
        return type;
    }

    /**
     * Equal when class, kind, text and sender all match; two messages with the same text from
     * different senders differ.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ChatMessage that = (ChatMessage) object;

        if (type != that.type) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (sender != null ? !sender.equals(that.sender) : that.sender != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines sender, text and kind with the factor 31 over the same fields equals compares,
        // so equal messages hash alike.
        int result = sender != null ? sender.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
