package app.events;

import messaging.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * {@link BaseEvent} that carries the items of a set as a list.
 */
public class ContainerSetEvent extends BaseEvent {

  private List items;

  /**
   * Initializes a new {@link ContainerSetEvent} with the given items.
   * 
   * @param items the items to be dispatched by this event
   */
  public ContainerSetEvent(Set items) {
    // The set is copied into a new list, so later changes to the set are not seen. The order
    // follows the set's iterator.
    this.items = new ArrayList(items);
  }

  /**
   * Returns the list containing the items to transfer to parent.
   * 
   * @return the list containing the items
   */
  public List getItems() {
    // Returns the internal list itself; changes made by a receiver alter this event.
    return items;
  }
}
