/*
 * Event reporting a successful join, holding the session id of the partition joined and a
 * TournamentFormat result, both fixed at construction.
 */
package app.message;

import app.log.Logger2;
import app.lobby5.TournamentFormat;
import app.sessions.SessionId;
import messaging.BaseEvent;

public class JoinPartitionSuccessfulMessage extends BaseEvent {
   private SessionId partition;
   private TournamentFormat result;

   public JoinPartitionSuccessfulMessage(SessionId partition, TournamentFormat result) {
      // Writes a debug log line on every construction, before either field is assigned.
      Logger2.getInstance().debug(this, "Creating a JoinPartitionSuccessfulMessage");
      this.partition = partition;
      this.result = result;
   }

   public SessionId getPartition() {
      return this.partition;
   }

   public TournamentFormat getResult() {
      return this.result;
   }
}
