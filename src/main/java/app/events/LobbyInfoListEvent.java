package app.events;

import messaging.BaseEvent;

import java.util.List;

/**
 * {@link BaseEvent} wrapping a list of items.
 */
public class LobbyInfoListEvent extends BaseEvent {

  private final List items;
  
  public LobbyInfoListEvent(List items) {
    // The list is stored without a copy; later changes to it show through getItems.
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

/* vim: set ts=4 sw=4 expandtab: */
