/*
 * Wraps a list of service identifiers so it can be sent as one Transportable. Its string form
 * nests the list's own toString.
 */
package transport.messages;

public final class TransportableServiceIdentifiers implements app.transport3.Transportable {

    public TransportableServiceIdentifiers(DefaultAddonTransportableList identifiers) {
        this.identifiers = identifiers;
    }

    private DefaultAddonTransportableList identifiers;

    public DefaultAddonTransportableList getIdentifiers() {
        // Returns the stored list itself, so items added through it show up in this wrapper too.
        return identifiers;
    }

    @Override
    public String toString() {
        return "TransportableServiceIdentifiers("
               + identifiers + ")";
    }
}
