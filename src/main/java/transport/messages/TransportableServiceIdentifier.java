/*
 * Holds a service's numeric id with its name and prints both for debugging. It has no setters, so
 * the values stay as they were at construction.
 */
package transport.messages;

public final class TransportableServiceIdentifier implements app.transport3.Transportable {

    public TransportableServiceIdentifier(int serviceId, String serviceName) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
    }

    private int serviceId;
    private String serviceName;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String toString() {
        // For example, (3, "chat") prints as TransportableServiceIdentifier(3, "chat"); a null
        // name prints as "null" inside the quotes.
        return "TransportableServiceIdentifier("
               + serviceId + ", "
               + "\""
               + serviceName
               + "\"" + ")";
    }
}
