/*
 * Marker interface, with no methods, for values that can be added to a TransportableList.
 */
package app.transport3;

public interface Transportable {
}
