/*
 * One outstanding node-id lookup for a lobby: its request id, the timeout handle to cancel, and
 * the listeners notified in the order added.
 */
package lobby2;

import app.session.TaskHandle;

import java.util.ArrayList;
import java.util.List;

class PendingNodeRequest {
   final int requestId;
   final TaskHandle timeoutHandle;
   final List listeners;

   PendingNodeRequest(int requestId, TaskHandle timeoutHandle) {
      this.requestId = requestId;
      this.timeoutHandle = timeoutHandle;
      this.listeners = new ArrayList();
   }

   public void addListener(LobbyClusterListener callback) {
      this.listeners.add(callback);
   }
}
