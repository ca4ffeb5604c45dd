/*
 * Runnable that shows or hides the hand pane's bottom label pair, which also moves the pane's
 * anchor.
 */
package table;

class PotVisibleTask
    implements Runnable
{

    final boolean visible;
    final TableOverlay owner;

    PotVisibleTask(TableOverlay owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    public void run() {
        owner.handPane.setBottomVisible(visible);
    }
}
