/*
 * Event exposing a long timestamp through getTimestamp.
 */
package app.message;

import messaging.BaseEvent;

public class TimestampMessage extends BaseEvent {
   private long timestamp;

   public long getTimestamp() {
      return this.timestamp;
   }
}
