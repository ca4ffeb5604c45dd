package app.events;

import messaging.BaseEvent;
import app.selection.RequestState;

/**
 * Wraps a {@link RequestState}.
 */
public class ContainerEvent2 extends BaseEvent {

  private final RequestState requestState;
  
  public ContainerEvent2(RequestState requestState) {
    // The reference is stored as given, with no null check.
    this.requestState = requestState;
  }

  public RequestState getRequestState() {
    return requestState;
  }
}

/* vim: set ts=4 sw=4 expandtab: */
