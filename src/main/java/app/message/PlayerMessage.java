/*
 * Event identifying one player by session id, set once at construction and read through getPlayer.
 */
package app.message;

import app.sessions.SessionId;
import messaging.BaseEvent;

public class PlayerMessage extends BaseEvent {
   private SessionId player;

   public PlayerMessage(SessionId player) {
      this.player = player;
   }

   public SessionId getPlayer() {
      return this.player;
   }
}
