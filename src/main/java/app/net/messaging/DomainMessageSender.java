/*
 * Turns outgoing messages into byte arrays and hands them to the data channel, either addressed to
 * one node or unaddressed, and turns incoming streams back into messages. Both send paths share
 * serialize, which writes the message through the single PacketWriter and then checks it for a
 * recorded write error. A serialization failure is logged as a warning and the message is dropped
 * instead of being thrown to the caller. The logger is fetched from the dependency singleton on
 * every use instead of being held in a field.
 */
package app.net.messaging;

import app.io.write.WriteException;
import app.ui.lifecycle.Lifecycle;
import protocol.io.DataStreamReader;
import protocol.io2.DataStreamWriter;
import protocol.unmarshal.MessageUnmarshaller;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.DataChannel;
import io.reader.ReaderException;
import logging4.Logger2;
import net.alvotec.PacketWriter;
import net.ixvatra.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DomainMessageSender {

	private final DataChannel connection;
	/**
	 * One codec instance serves every serialize call, so each write's error has to be collected
	 * before the next write begins.
	 */
	private final PacketWriter codec;
	private MessageUnmarshaller deserializer;
	private Lifecycle domainContext;

	public DomainMessageSender(DataChannel connection, Lifecycle domainContext) {
		this.connection = connection;
		this.codec = new PacketWriter();
		this.deserializer = new MessageUnmarshaller();
		this.domainContext = domainContext;
	}

	/**
	 * Wraps the raw stream in a DataInputStream and a DataStreamReader and lets the unmarshaller
	 * build the message with the given acknowledgement; read failures reach the caller as
	 * ReaderException.
	 */
	public poker.message.Message deserialize(InputStream stream, Acknowledgement ack) throws ReaderException {
		return deserializer.unmarshal(new DataStreamReader(new DataInputStream(stream)), ack);
	}

	public void sendTo(Acknowledgement node, Message message) {
		if (getLogger().isEnabled()) {
			getLogger().trace("Sending domain message, to node: " + node + ", message: " + message.getClass().getName());
		}
		try {
			// The IOException can only come from serialize; it is logged and swallowed, so the
			// caller gets no sign that nothing was sent.
			connection.sendTo(node, serialize(message));
		} catch (IOException e) {
			getLogger().warn("Failed to serialize message! " + e);
		}
	}

	public void send(Message message) {
		if (getLogger().isEnabled()) {
			getLogger().trace("Sending domain message: " + message.getClass().getName());
		}
		try {
			connection.send(serialize(message));
		} catch (IOException e) {
			getLogger().warn("Failed to serialize message! " + e);
		}
	}

	/**
	 * A failure recorded by the codec during accept is read back with takeError and rethrown as an
	 * IOException carrying only its message text. The stream is flushed before the bytes are
	 * copied out of the buffer.
	 */
	private byte[] serialize(Message message) throws IOException {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		DataOutputStream dataStream = new DataOutputStream(byteStream);
		message.accept(codec, new DataStreamWriter(dataStream));
		WriteException error = codec.takeError();
		if (error != null) {
			throw new IOException(error.getMessage());
		}
		dataStream.flush();
		return byteStream.toByteArray();
	}

	private Logger2 getLogger() {
		return DependencySingleton.getInstance().getLogger(this);
	}
}
