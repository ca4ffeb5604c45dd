/*
 * Runnable that calls close on the wrapped listener when the executor runs it.
 */
package client.gamecontainer;

class CallbackNotifyTask implements Runnable {

	final DispatchingCallback owner;
	
	CallbackNotifyTask(DispatchingCallback owner) {
		this.owner = owner;		
	}
	
	public void run() {
		owner.listener.close();
	}
}
