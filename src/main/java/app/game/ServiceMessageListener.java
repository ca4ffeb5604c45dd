/*
 * Both stream callbacks funnel into one reader that drains the notification into memory and passes
 * the decoded text to the TicketObserver; node loss and topic close are only logged at debug level
 * and send nothing to the observer.
 */
package app.game;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.log.Logger2;
import app.payment2.SegmentList;
import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.StreamListener;

/**
 * Listener on the ticket-notification topic. Each notification is the player's ticket list as
 * UTF-8 text ("usages,currency,code,stars;..."); it is posted upward as a SegmentList.
 */
class ServiceMessageListener implements StreamListener {

    private final TicketObserver observer;

    ServiceMessageListener(TicketObserver observer) {
        this.observer = observer;
    }

    public void onStream(Acknowledgement ack, InputStream stream) {
        deliver(stream);
    }

    public void onStreamed(InputStream stream) {
        deliver(stream);
    }

    public void onNodeLost(Acknowledgement ack) {
        Logger2.getInstance().debug(this, "Ticket notification node lost: " + ack);
    }

    public void onClose() {
        Logger2.getInstance().debug(this, "Ticket notification topic closed");
    }

    /**
     * On an IOException the warning is logged and nothing reaches the observer, so a partly read
     * notification is dropped rather than delivered half.
     */
    private void deliver(InputStream stream) {
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                text.write(buffer, 0, n);
            }
            // Decoding waits until read returns -1, so a multi-byte UTF-8 character split across
            // two 1024-byte reads is still decoded whole.
            observer.sendMessage(new SegmentList(text.toString("UTF-8")));
        } catch (IOException e) {
            Logger2.getInstance().warn(this, "Could not read ticket notification: " + e.getMessage());
        }
    }
}
