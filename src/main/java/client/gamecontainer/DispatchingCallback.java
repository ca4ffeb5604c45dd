/*
 * Transport handed to the view on join. Each send or close is not carried out on the caller's
 * thread; it is queued on the executor as a task that later forwards it to the wrapped transport.
 */
package client.gamecontainer;

import app.executor.TaskExecutor;
import network.messages.Transport;

public class DispatchingCallback implements Transport {

	/**
	 * Package-private so the two task classes can reach it.
	 */
	final Transport listener;
	private final TaskExecutor connection;
	
	DispatchingCallback(TaskExecutor connection, Transport listener) {
		
		this.connection = connection;
		this.listener = listener;
	}
	
	public void close() {
		connection.execute(new CallbackNotifyTask(this));
	}

	public void send(byte[] data) {
		connection.execute(new CallbackDataTask(this, data));
	}
}
