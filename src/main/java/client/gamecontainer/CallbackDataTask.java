/*
 * Runnable that hands one byte array to the wrapped listener's send when the executor runs it.
 */
package client.gamecontainer;

class CallbackDataTask implements Runnable {

	final DispatchingCallback owner;
	final byte[] data;
	
	CallbackDataTask(DispatchingCallback owner, byte[] data) {
		this.owner = owner;
		this.data = data;
	}
	
	public void run() {
		owner.listener.send(data);
	}
}
