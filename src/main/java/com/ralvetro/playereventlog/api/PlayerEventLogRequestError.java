/*
 * Client-side error for failed HTTP requests or undeserializable replies; toString embeds the
 * message.
 */
package com.ralvetro.playereventlog.api;

public class PlayerEventLogRequestError extends PlayerEventLogError {
    
    /**
     * Private empty-message form, not callable from other classes.
     */
    private PlayerEventLogRequestError() {
        super("");
    }
    
    public PlayerEventLogRequestError(String message) {
        super(message);
    }

    public String toString() {
        return "PlayerEventLogRequestError" + "{" +
                "message=" + getMessage() +
                '}';
    }
}
