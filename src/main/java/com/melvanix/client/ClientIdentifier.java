package com.melvanix.client;

/**
 * Identifies the client installation at login: an identifier (AuthenticationInfo passes "N/A"
 * when none is known) and the operator's client code. AuthenticationInfo.describe prints it.
 */
public final class ClientIdentifier {

    private final String identifier;
    private final String clientCode;

    public ClientIdentifier(String identifier, String clientCode) {
        this.identifier = identifier;
        this.clientCode = clientCode;
    }

    @Override
    public String toString() {
        return "ClientIdentifier{identifier=" + identifier + ", clientCode=" + clientCode + "}";
    }
}
