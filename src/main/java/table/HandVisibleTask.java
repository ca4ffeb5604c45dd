/*
 * Runnable that shows or hides the hand pane's top label pair when the queued animation runs.
 */
package table;

class HandVisibleTask
    implements Runnable
{

    final boolean visible;
    final TableOverlay owner;

    HandVisibleTask(TableOverlay owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    public void run() {
        owner.handPane.setTopVisible(visible);
    }
}
