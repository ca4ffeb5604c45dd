/*
 * Mutable incoming chat message holding text; accept passes the message itself to the visitor's
 * incoming overload.
 */
package app.chat;

public class IncomingChatMessageImpl implements IncomingChatMessage {

    private String text;

    public void accept(ChatMessageVisitor visitor) {
        visitor.visit(this);
    }

    public String getText() {
        return text;
    }
    
    public void setText(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // A null text is appended as the word null inside the quotes, giving
        // IncomingChatMessageImpl("null").
        StringBuilder sb = new StringBuilder("IncomingChatMessageImpl(\"").append(text).append("\"").append(')'); 
        return sb.toString();
    }
}
