/*
 * Reply envelope decoded from Hessian; each constructor sets exactly one of result or error and
 * leaves the other null.
 */
package com.ralvetro.playereventlog.api;

import java.io.Serializable;

public class ServiceResponse implements Serializable {
    
    private final Object result;
    
    private final PlayerEventLogError error;
    
    public ServiceResponse(Object result) {
        this.result = result;
        this.error = null;
    }
    
    public ServiceResponse(PlayerEventLogError error) {
        this.result = null;
        this.error = error;
    }

    public Object getResult() {
        return result;
    }

    public PlayerEventLogError getError() {
        return error;
    }

    /**
     * Prints the result when present, otherwise the error.
     */
    public String toString() {
        return ((result!=null)?result.toString():error.toString());
    }
}
