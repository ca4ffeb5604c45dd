/*
 * ObjectMessage whose value is always the LobbyId given as the response.
 */
package app.message;

import app.lobby5.LobbyId;

public class ResponseMessage extends ObjectMessage {
   public ResponseMessage(LobbyId response) {
      super(response);
   }
}
