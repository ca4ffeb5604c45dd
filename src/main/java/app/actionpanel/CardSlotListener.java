/*
 * Receives a zero-based card slot chosen with a function key.
 */
package app.actionpanel;

public interface CardSlotListener {
    public void selectSlot(int slot);

}
