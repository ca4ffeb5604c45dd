/*
 * Logs the timeout and fails the lookup with TIMED_OUT; the manager ignores it if that request id
 * is no longer pending.
 */
package lobby2;

import app.property.ErrorCode;

class NodeRequestTimeoutTask implements Runnable {
   final NodeRequestCallback request;

   NodeRequestTimeoutTask(NodeRequestCallback request) {
      this.request = request;
   }

   public void run() {
      this.request.manager.getLogger().info("LobbyClusterNodeRequest for lobby " + this.request.lobbyName + " timed out");
      this.request.manager.onNodeIdError(this.request.requestId, this.request.lobbyName, ErrorCode.TIMED_OUT);
   }
}
