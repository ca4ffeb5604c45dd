/*
 * Event carrying a chip amount together with a TournamentFormat value, both fixed at construction
 * and exposed by getters.
 */
package app.message;

import app.lobby5.TournamentFormat;
import messaging.BaseEvent;

public class ChipAmountMessage extends BaseEvent {
   private long amount;
   private TournamentFormat position;

   public ChipAmountMessage(long amount, TournamentFormat position) {
      this.amount = amount;
      this.position = position;
   }

   public long getAmount() {
      return this.amount;
   }

   public TournamentFormat getPosition() {
      return this.position;
   }
}
