/*
 * A concrete subclass that adds nothing, so the list can be instantiated and used as a field type.
 */
package transport.messages;

public class DefaultAddonTransportableList extends AddonTransportableList
{
}
