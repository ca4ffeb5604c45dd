/*
 * Wraps one TableEvent, and fireEvent builds a new one for each listener.
 */
package app.game2;

public class TableEventNotice {

    private TableEvent event;

    public TableEventNotice(TableEvent event) {
        this.event = event;
    }

    public TableEvent getEvent() {
        return event;
    }
}
