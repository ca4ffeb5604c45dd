package app.lobby4;

import com.melvanix.gfp.client.Acknowledgement;

class ConnectTask implements Runnable {
    final Acknowledgement ack;
    final ClientListenerWrapper wrapper;

    ConnectTask(ClientListenerWrapper wrapperx, Acknowledgement ackx) {
            this.wrapper = wrapperx;
            this.ack = ackx;

    }

    /**
     * Forwards onNodeLost with the captured ack to the wrapped listener.
     */
    public void run() {
            this.wrapper.listener.onNodeLost(ack);
    }

}
