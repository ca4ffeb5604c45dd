/*
 * Task that calls onClose on the listener held by a ClientListenerWrapper.
 */
package app.lobby4;

class DisconnectTask implements Runnable {
    final ClientListenerWrapper wrapper;

    DisconnectTask(ClientListenerWrapper wrapperx) {
            this.wrapper = wrapperx;
    }

    public void run() {
            this.wrapper.listener.onClose();
    }
}
