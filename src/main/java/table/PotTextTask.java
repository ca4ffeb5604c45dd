/*
 * Runnable that sets the title and value of the hand pane's bottom label pair when the queued
 * animation runs.
 */
package table;

class PotTextTask
    implements Runnable
{

    final String first;
    final String second;
    final TableOverlay owner;

    PotTextTask(TableOverlay owner, String title, String value) {
        this.owner = owner;
        first = title;
        second = value;
    }

    public void run() {
        owner.handPane.setBottomTexts(first, second);
    }
}
