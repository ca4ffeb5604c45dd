/*
 * Event pairing an int error code with a description; files here that import events.ErrorInfo use
 * that type, not this one.
 */
package app.payment2;

import messaging.BaseEvent;

/**
 * Error info event
 */
public class ErrorInfo extends BaseEvent {
    private String description;
    private int code;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }
}
