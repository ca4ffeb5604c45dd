/*
 * Timeout callback that GameContainerSession.onNodeFound schedules. It keeps the found location
 * and node reference only for the log line. On timeout it does no work on the scheduler's side; it
 * queues a ConnectTimeoutTask on the session's executor.
 */
package client.gamecontainer;

import app.session.TaskCallback;
import com.melvanix.gfp.client.Acknowledgement;
import gamecontainer.cluster.GameContainerId;

class ContainerLocatedHandler implements TaskCallback {

	final GameContainerId location;
	final GameContainerSession owner;
	final Acknowledgement address;
	
	ContainerLocatedHandler(GameContainerSession owner, GameContainerId location, Acknowledgement address) {
		
		this.owner = owner;
		this.location = location;
		this.address = address;
	}
	
	public void onTimeout(Object context) {
		
		// The context argument is ignored.
		owner.connection.execute(new ConnectTimeoutTask(this));
	}
}
