/*
 * Serializable base for service errors, whether returned in a response or created locally, holding
 * one message.
 */
package com.ralvetro.cashgamescontroller.api;

import java.io.Serializable;

public abstract class MilaNiaServiceError implements Serializable {
    
    private final String message;
    
    protected MilaNiaServiceError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
