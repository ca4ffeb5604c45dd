/*
 * Event copying the given Message items into its own LinkedList; getItems returns that live list,
 * so callers can change it.
 */
package app.payment2;

import messaging.BaseEvent;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import lingo.Message;

/**
 * An item list request.
 */
public class ItemList extends BaseEvent {
    private final List items = new LinkedList();

    public ItemList(Message... items) {
        this.items.addAll(Arrays.asList(items));
    }

    public List getItems() {
        return items;
    }
}
