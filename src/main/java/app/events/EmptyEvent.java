package app.events;

import messaging.BaseEvent;

/**
 * Empty {@link BaseEvent}.
 */
public class EmptyEvent extends BaseEvent {
  
  /**
   * Initializes a new {@link EmptyEvent}.
   */
  public EmptyEvent() {}
}

/* vim: set ts=4 sw=4 expandtab: */
