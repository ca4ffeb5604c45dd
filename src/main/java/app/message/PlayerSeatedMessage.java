/*
 * Event naming the session id of a player who has been seated, set once and read through
 * getPlayer.
 */
package app.message;

import app.sessions.SessionId;
import messaging.BaseEvent;

public class PlayerSeatedMessage extends BaseEvent {
   private SessionId player;

   public PlayerSeatedMessage(SessionId player) {
      this.player = player;
   }

   public SessionId getPlayer() {
      return this.player;
   }
}
