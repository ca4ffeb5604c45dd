/*
 * Client-side error for failed HTTP requests or undeserializable replies; toString embeds the
 * message.
 */
package com.ralvetro.cashgamescontroller.api;

public class MilaNiaControllerRequestError extends MilaNiaServiceError {
    
    /**
     * Private empty-message form, not callable from other classes.
     */
    private MilaNiaControllerRequestError() {
        super("");
    }
    
    public MilaNiaControllerRequestError(String message) {
        super(message);
    }

    public String toString() {
        return "MilaNiaControllerRequestError" + "{" +
                "message=" + getMessage() +
                '}';
    }
}
