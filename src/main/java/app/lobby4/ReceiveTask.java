/*
 * Task that delivers a captured acknowledgement and input stream to the wrapped listener's
 * onStream. This is how ClientListenerWrapper moves stream handling onto its executor.
 */
package app.lobby4;

import com.melvanix.gfp.client.Acknowledgement;
import java.io.InputStream;

class ReceiveTask implements Runnable {
    final Acknowledgement ack;
    final InputStream stream;
    final ClientListenerWrapper wrapper;

    ReceiveTask(ClientListenerWrapper wrapperx, Acknowledgement ackx, InputStream streamx) {
            this.wrapper = wrapperx;
            this.ack = ackx;
            this.stream = streamx;

    }

    public void run() {
            this.wrapper.listener.onStream(this.ack, this.stream);
    }
}
