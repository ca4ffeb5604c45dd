/*
 * Mutable services response. The Acknowledgement is set in the constructor, name and services come
 * through setters, and accept routes the object to visitGetServicesResponse.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;
import transport.messages.TransportableServiceIdentifiers;

public class GetServicesResponseImpl implements GetServicesResponse {
    private Acknowledgement channel;
    /**
     * Only toString reads name; it has no getter.
     */
    private String name;
    private TransportableServiceIdentifiers services;

    public GetServicesResponseImpl(Acknowledgement acknowledgement) {
        this.channel = acknowledgement;
    }

    public void accept(MessageVisitor v) {
        v.visitGetServicesResponse(this);
    }

    public Acknowledgement getChannel() {
        return channel;
    }

    public void setName(String n) {
        name = n;
    }

    public TransportableServiceIdentifiers getServices() {
        return services;
    }

    public void setServices(TransportableServiceIdentifiers services) {
        this.services = services;
    }

    @Override
    public String toString() {
        // services is printed through its own toString without quotes, so a fresh object prints
        // GetServicesResponseImpl("null", null).
        return "GetServicesResponseImpl(" +
                "\"" + name + "\"" + ", " +
                services +
                ")";
    }

}
