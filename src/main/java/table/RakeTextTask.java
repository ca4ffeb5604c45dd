/*
 * Runnable that sets the title and value of the hand pane's top label pair when the queued
 * animation runs.
 */
package table;

class RakeTextTask
    implements Runnable
{

    final String first;
    final String second;
    final TableOverlay owner;

    RakeTextTask(TableOverlay owner, String title, String value) {
        this.owner = owner;
        first = title;
        second = value;
    }

    public void run() {
        owner.handPane.setTopTexts(first, second);
    }
}
