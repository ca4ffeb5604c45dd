/*
 * Event carrying the session id of a player whose state it concerns, set once and read through
 * getPlayer.
 */
package app.message;

import app.sessions.SessionId;
import messaging.BaseEvent;

public class PlayerStateMessage extends BaseEvent {
   private SessionId player;

   public PlayerStateMessage(SessionId player) {
      this.player = player;
   }

   public SessionId getPlayer() {
      return this.player;
   }
}
