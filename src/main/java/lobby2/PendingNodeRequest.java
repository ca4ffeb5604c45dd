package lobby2;

import app.session.TimeoutHandle;

import java.util.ArrayList;
import java.util.List;

class PendingNodeRequest {
   final int requestId;
   final TimeoutHandle timeoutHandle;
   final List listeners;

   PendingNodeRequest(int requestId, TimeoutHandle timeoutHandle) {
      this.requestId = requestId;
      this.timeoutHandle = timeoutHandle;
      this.listeners = new ArrayList();
   }

   public void addListener(LobbyClusterListener callback) {
      this.listeners.add(callback);
   }
}
