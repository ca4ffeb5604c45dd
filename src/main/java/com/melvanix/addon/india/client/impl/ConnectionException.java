/*
 * Exception type for this package. It takes only a message string and passes it to
 * ClientRuntimeException.
 */
package com.melvanix.addon.india.client.impl;

class ConnectionException extends ClientRuntimeException {

    public ConnectionException(String s_) {
        super(s_);
    }
}
