/*
 * Plain TransportableList subtype with no behavior of its own and no visitor hook.
 */
package app.transport3;

public class TicketList extends TransportableList {
}
