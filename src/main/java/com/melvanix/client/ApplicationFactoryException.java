/*
 * Checked exception for a lobby service that cannot be created, offering the four standard message
 * and cause constructors.
 */
package com.melvanix.client;

public class ApplicationFactoryException extends Exception {
    public ApplicationFactoryException() {
        super();
    }

    public ApplicationFactoryException(String message) {
        super(message);
    }

    public ApplicationFactoryException(Throwable cause) {
        super(cause);
    }

    public ApplicationFactoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
