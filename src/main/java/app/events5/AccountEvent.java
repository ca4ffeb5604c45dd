/*
 * Event object carrying an AccountEventType and an optional payload of any type; the one-argument
 * constructor leaves the payload null.
 */
package app.events5;

/**
 * @see AccountEventListener
 */
public class AccountEvent {

    private AccountEventType type;
    private Object payload;

    public AccountEvent(AccountEventType type) {
        this.type = type;
    }

    public AccountEvent(AccountEventType type, Object payload) {
        this(type);
        this.payload = payload;
    }

    public AccountEventType getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }

}
