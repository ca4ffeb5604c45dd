/*
 * ObjectMessage whose value is always the given player SessionId.
 */
package app.message;

import app.sessions.SessionId;

public class PlayerPayloadMessage extends ObjectMessage {
   public PlayerPayloadMessage(SessionId player) {
      super(player);
   }
}
