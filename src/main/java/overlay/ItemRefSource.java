/*
 * Supplies an ItemRef; ItemResolver returns one per seat.
 */
package overlay;

public interface ItemRefSource {
    ItemRef getRef();
}
