/*
 * Unchecked exception carrying only a message, extended by InvalidPropertyTypeException.
 */
package com.melvanix.addon.india.client.impl;

class ClientRuntimeException extends RuntimeException {
    public ClientRuntimeException(String message) {
        super(message);
    }
}
