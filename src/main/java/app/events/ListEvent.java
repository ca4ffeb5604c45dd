package app.events;

import messaging.BaseEvent;

import java.util.List;

/**
 * {@link BaseEvent} that carries a list of items.
 */
public class ListEvent extends BaseEvent {
  
  private final List items;

  /**
   * Initializes a new {@link ListEvent} with the given arguments.
   * 
   * @param items the items to be dispatched by this event
   */
  public ListEvent(List items) {
    // The caller's list is stored without a copy, so later changes by the sender are visible to
    // receivers.
    this.items = items;
  }
  
  /**
   * Returns the list of items associated with this event.
   * 
   * @return the list of items
   */
  public List getItems() {
    return items;
  }
}
