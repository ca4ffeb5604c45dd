/*
 * Holds one displayable line: its text, its display style and an optional sender id, with equality
 * over all three fields. Builders create it through one of two constructors, and a null sender
 * means hasSender() is false.
 */
package app.messages2;

/**
 * A textual description of an audited event, with its display style
 * and, optionally, the player it belongs to.
 */
public class GameMessage {
    private String text;
    private MessageStyle style;
    private String playerId;

    /**
     * playerId stays null, so hasSender() is false.
     */
    public GameMessage(final String text, final MessageStyle theStyle) {
        this.text = text;
        this.style = theStyle;
    }

    /**
     * Delegates to the two-argument constructor and then sets the sender. Passing null here gives
     * the same object as that constructor.
     */
    public GameMessage(final String playerId, final String text, final MessageStyle theStyle) {
        this(text, theStyle);
        this.playerId = playerId;
    }

    public boolean hasSender(){
        return this.playerId != null;
    }

    public String getSender() {
        return this.playerId;
    }

    /**
     * A plain message is never emphasized. The class is not final, so a subclass can override
     * this.
     */
    public boolean isEmphasized() {
        return false;
    }

    public String getText() {
        return this.text;
    }

    public MessageStyle getStyle() {
        return this.style;
    }

    /**
     * @return the text descriptive presentation of this game message.
     */
    public String toString() {
        // With no sender the result starts with "null: ", for example "null: Hand 5".
        return getSender() + ": " + getText();
    }

    /**
     * Two messages are equal only when they are the same class, with equal sender and text, where
     * null matches only null, and the identical style object.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameMessage that = (GameMessage) o;

        if (playerId != null ? !playerId.equals(that.playerId) : that.playerId != null)
            return false;
        if (style != that.style) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;

        return true;
    }

    /**
     * Combines the same three fields that equals compares, counting null as 0, so equal messages
     * share a hash code.
     */
    public int hashCode() {
        int result;
        result = (text != null ? text.hashCode() : 0);
        result = 31 * result + (style != null ? style.hashCode() : 0);
        result = 31 * result + (playerId != null ? playerId.hashCode() : 0);
        return result;
    }
}
