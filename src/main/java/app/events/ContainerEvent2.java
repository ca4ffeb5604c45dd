package app.events;

import messaging.BaseEvent;
import app.selection.RequestState;

/**
 * Wraps a {@link RequestState}.
 */
public class ContainerEvent2 extends BaseEvent {

  private final RequestState container;
  
  public ContainerEvent2(RequestState container) {
    // The reference is stored as given, with no null check.
    this.container = container;
  }

  public RequestState getContainer() {
    return container;
  }
}

/* vim: set ts=4 sw=4 expandtab: */
