/*
 * Serializable base for event-log errors, whether returned by the service or created locally;
 * holds one message.
 */
package com.ralvetro.playereventlog.api;

import java.io.Serializable;

public abstract class PlayerEventLogError implements Serializable {
    
    private final String message;
    
    protected PlayerEventLogError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
