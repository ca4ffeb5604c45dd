/*
 * Event carrying a LobbyId as its request, fixed at construction and returned by getRequest.
 */
package app.message;

import app.lobby5.LobbyId;
import messaging.BaseEvent;

public class RequestMessage extends BaseEvent {
   private LobbyId request;

   public RequestMessage(LobbyId request) {
      this.request = request;
   }

   public LobbyId getRequest() {
      return this.request;
   }
}
