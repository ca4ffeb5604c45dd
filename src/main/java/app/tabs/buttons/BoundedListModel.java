package app.tabs.buttons;

import app.messages2.GameMessage;

/**
 * ListModel that only lets a certain number of elements be in the list at a
 * time.
 *
 */
public class BoundedListModel extends ElementListModel {
    /**
     * Maximum allowed number of elements in the list.
     */
    private final int maxSize;


    public void addElement(GameMessage message) {
        // Checked only when assertions are enabled.
        assert getSize() <= getMaxSize();

        trimToHalf();

        super.addElement(message);
    }

    /**
     * Once the list is full, removes the oldest elements, half the maximum
     * size of them.
     */
    private void trimToHalf() {
        // With maxSize 100, a full list loses its oldest 50 elements, indexes 0 to 49, before the
        // new one is added, leaving 51.
        if (getSize() >= getMaxSize()) {

            // Creates view of the elements and then clears it
            int removed = (int) (getMaxSize() * 0.5);
            elements.subList(0, removed).clear();
            if (removed > 0) {
                fireIntervalRemoved(this, 0, removed - 1);
            }
        }
    }


    /**
     * Initializes a new instance of the BoundedListModel class.
     */
    public BoundedListModel(int maxSize) {
        this.maxSize = maxSize;
    }

    //-------------------------------------------------------------------
    // Getters
    //-------------------------------------------------------------------
    public int getMaxSize() {
        return maxSize;
    }
}
