package app.tabs.buttons;

import java.util.LinkedList;

/**
 * itemSizes records the list size at each trimOldest call. Example: boundaries 0, 5, 9 and so on
 * drop elements 0 to 4 and become 4 and so on.
 */
public class BoundedIndexListModel extends ElementListModel {
    private LinkedList itemSizes;

    public BoundedIndexListModel() {
        super();
        this.itemSizes = new LinkedList();
    }

    public void trimOldest() {
        // once 15 boundaries are recorded, drop the elements up to the second-oldest boundary and shift the rest
        if (this.itemSizes.size() >= 15) {
            this.itemSizes.poll();
            final int trimmed = (Integer) this.itemSizes.poll();
            this.elements.subList(0, trimmed).clear();
            this.fireIntervalRemoved("newHand", 0, trimmed - 1);
            for (int i = 0; i < this.itemSizes.size(); ++i) {
                this.itemSizes.set(i, ((Integer) this.itemSizes.get(i)) - trimmed);
            }
        }
        // The size after any trimming is recorded as the newest boundary.
        this.itemSizes.add(this.getSize());
    }
}
