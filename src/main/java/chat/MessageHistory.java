/*
 * Bounded list of the most recent messages, dropping the oldest first.
 */
package chat;

import app.connection.ConnectionInfo;
import java.util.ArrayList;
import java.util.List;

public class MessageHistory {
    private int capacity;
    private List messages;

    public MessageHistory(int capacity) {
        this.capacity = capacity;
        messages = new ArrayList(capacity);
    }

    public void add(ConnectionInfo info) {
        // A history without capacity keeps nothing
        if (capacity == 0) {
            return;
        }
        // Example with capacity 2: adding a, b and c leaves b and c.
        if (messages.size() == capacity) {
            messages.remove(0);
        }
        messages.add(info);
    }

    public ConnectionInfo[] toArray() {
        // Returns a snapshot array in arrival order, oldest first.
        return (ConnectionInfo[]) messages.toArray(new ConnectionInfo[messages.size()]);
    }

    public void clear() {
        messages.clear();
    }
}
