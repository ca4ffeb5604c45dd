/*
 * Timer callback for a lobby node-id lookup: on expiry it queues a NodeRequestTimeoutTask on the
 * manager's task queue instead of acting inside the timer callback.
 */
package lobby2;

import app.session.TaskCallback;

class NodeRequestCallback implements TaskCallback {
   final String lobbyName;
   final int requestId;
   final LobbyClusterManager manager;

   NodeRequestCallback(LobbyClusterManager manager, String name, int requestId) {
      this.manager = manager;
      this.lobbyName = name;
      this.requestId = requestId;
   }

   public void onTimeout(Object handle) {
      this.manager.taskQueue.execute(new NodeRequestTimeoutTask(this));
   }
}
