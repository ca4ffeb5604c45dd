/*
 * Event carrying a long sequence number fixed at construction and read through getSequence.
 */
package app.message;

import messaging.BaseEvent;

public class SequenceMessage extends BaseEvent {
   private long sequence;

   public SequenceMessage(long sequence) {
      this.sequence = sequence;
   }

   public long getSequence() {
      return this.sequence;
   }
}
