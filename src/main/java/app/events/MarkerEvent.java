package app.events;

import messaging.BaseEvent;

/**
 * Empty {@link BaseEvent}.
 */
public class MarkerEvent extends BaseEvent {

  /**
   * Initializes a new {@link MarkerEvent}.
   */
  public MarkerEvent() {}

}

/* vim: set ts=4 sw=4 expandtab: */
