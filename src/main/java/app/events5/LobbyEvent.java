package app.events5;

public class LobbyEvent {

    private LobbyEventType type;
    private String text;
    private Long amount;
    private String message;

    /**
     * Only the type is set here. Text, amount and message stay null until their setters run.
     */
    public LobbyEvent(LobbyEventType type) {
        this.type = type;
    }

    /**
     * Returns the type.
     *
     * @return LobbyEventType
     */
    public LobbyEventType getType() {
        return type;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the message.
     *
     * @param message The message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
