package app.payment2;

import messaging.BaseEvent;

/**
 * Reply used when a message cannot be parsed
 */
public class FallbackReply extends BaseEvent {
    /**
     * BalanceParser never sets this, so its failure replies return null from getValue.
     */
    private Object value;

    public FallbackReply() {
        super();
    }
    /**
     * Sets the value
     * @param value set the value
     */
    public void setValue(Object value) {
        this.value = value;
    }
    /**
     * @return Returns the value.
     */
    public Object getValue() {
        return value;
    }
}
