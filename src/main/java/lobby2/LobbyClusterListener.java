/*
 * Receives the result of a lobby node-id lookup: the node acknowledgement, or the failure reason.
 */
package lobby2;

import app.property.ErrorCode;
import com.melvanix.gfp.client.Acknowledgement;

public interface LobbyClusterListener {
   void onNodeId(String lobbyName, Acknowledgement nodeId);

   void onNodeIdFailed(String lobbyName, ErrorCode reason);
}
