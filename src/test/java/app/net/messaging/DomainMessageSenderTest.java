/*
 * Checks that the sender writes a message to its channel only when encoding succeeds. An oversized
 * string produces no channel write, and a normal message sent afterwards produces exactly one.
 */
package app.net.messaging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.StreamListener;

import net.ixvatra.DualStringMessage;

public class DomainMessageSenderTest {

	/**
	 * Every buffer handed to the channel by either send method is added here in call order, and
	 * the assertions count it.
	 */
	private final List sent = new ArrayList();

	private final DataChannel channel = new DataChannel() {
		public void send(byte[] buffer) {
			sent.add(buffer);
		}

		public void sendTo(Acknowledgement node, byte[] buffer) {
			sent.add(buffer);
		}

		public void setStreamListener(StreamListener listener) {
		}
	};

	/** A string too long for the wire fails its write; the message is dropped, not sent cut short. */
	@Test
	public void aMessageThatFailsToEncodeIsNotSent() {
		DomainMessageSender sender = new DomainMessageSender(channel, null);
		char[] text = new char[70000];
		Arrays.fill(text, 'x');
		DualStringMessage tooLong = new DualStringMessage();
		tooLong.setPrimary(new String(text));
		tooLong.setSecondary("b");
		sender.send(tooLong);
		assertEquals(0, sent.size());

		// The second send shows that the earlier failed message left the sender able to send
		// again, taking the count from 0 to 1.
		DualStringMessage message = new DualStringMessage();
		message.setPrimary("a");
		message.setSecondary("b");
		sender.send(message);
		assertEquals(1, sent.size());
	}
}
