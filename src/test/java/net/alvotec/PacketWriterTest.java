/*
 * Checks that PacketWriter keeps a failure raised while writing a nested value: the DataWriter
 * accepts writeByte, but every other write throws WriteException, and after the message is
 * visited, takeError must return that error.
 */
package net.alvotec;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import app.io.write.DataWriter;
import app.io.write.WriteException;
import net.ixvatra.ReferenceMessage;
import protocol2.IntValue;

public class PacketWriterTest {

	/** The output closes after the tag byte, so the nested value's write fails. */
	@Test
	public void aFailedNestedValueIsReported() {
		// writeByte is the only method that does not throw, so the first wider write after the tag
		// byte fails.
		DataWriter closedAfterTag = new DataWriter() {
			public void writeByte(int data) {
			}

			public void writeShort(int data) throws WriteException {
				throw new WriteException("Stream closed");
			}

			public void writeInt(int data) throws WriteException {
				throw new WriteException("Stream closed");
			}

			public void writeLong(long data) throws WriteException {
				throw new WriteException("Stream closed");
			}

			public void writeString(String data) throws WriteException {
				throw new WriteException("Stream closed");
			}

			public void writeBytes(byte[] data) throws WriteException {
				throw new WriteException("Stream closed");
			}
		};
		PacketWriter writer = new PacketWriter();
		ReferenceMessage message = new ReferenceMessage();
		message.setRef(new IntValue(7));
		message.accept(writer, closedAfterTag);
		assertNotNull(writer.takeError());
	}
}
