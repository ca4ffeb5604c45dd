/*
 * Stand-in for the game server's addon channel service (no server is available), which carries
 * the chat. It reads the client's addon messages (protocol/ProtocolWriter: tag, then fields; the
 * tag is taken as one byte, or as a four-byte int when the first byte is 0) and answers in the
 * layouts of messages6/MessageUnmarshaller: services list 1 -> 2, channel lookup 3 -> 4, join
 * channel 7 -> 8, channel message 16 (a chat line u8 1, UTF text) -> sent back to the channel as 0x12
 * carrying the line from the logged-in nick (u8 2, UTF sender, UTF text), service message 17
 * and leave 20 are taken without an answer.
 */
package stubserver;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class AddonService implements Connection.ServiceHandler {

	private final Connection connection;
	private final String service;
	/** Channel name to the small id handed out on join. */
	private final Map channels = new LinkedHashMap();

	AddonService(Connection connection, String service) {
		this.connection = connection;
		this.service = service;
	}

	public void onMessage(int node, byte[] payload) throws IOException {
		Wire.In in = new Wire.In(payload);
		int tag = in.u8();
		if (tag == 0) {
			in.u8();
			in.u8();
			tag = in.u8();
		}
		switch (tag) {
		case 1: { // get services: UTF name -> 2: UTF name, u16 n x (int id, UTF name)
			String name = in.readUTF();
			Wire.Out out = new Wire.Out().u8(2).utf(name).u16(connection.config.addonServices.size());
			for (int i = 0; i < connection.config.addonServices.size(); i++) {
				out.i32(i + 1).utf((String) connection.config.addonServices.get(i));
			}
			send(out);
			break;
		}
		case 3: { // channel lookup: UTF name, u8 code, UTF channel -> 4: u8 status, UTF name, u8 code, UTF channel
			String name = in.readUTF();
			int code = in.u8();
			String channel = in.readUTF();
			send(new Wire.Out().u8(4).u8(0).utf(name).u8(code).utf(channel));
			break;
		}
		case 7: { // join channel: UTF name, u8 code, UTF channel -> 8: UTF name, u8 code, UTF channel
			// (the client finds the service by the code and its pending join by the channel)
			String name = in.readUTF();
			int code = in.u8();
			String channel = in.readUTF();
			Integer id = (Integer) channels.get(channel);
			if (id == null) {
				id = Integer.valueOf(channels.size() + 1);
				channels.put(channel, id);
			}
			connection.log("chat: joined " + channel + " as " + id);
			send(new Wire.Out().u8(8).utf(name).u8(code).utf(channel));
			break;
		}
		case 16: { // channel message: UTF name, u8 code, UTF channel, bytes -> 0x12 to the channel
			String name = in.readUTF();
			int code = in.u8();
			String channel = in.readUTF();
			byte[] data = in.blob();
			// The client writes u8 1, UTF text (app/codec2/ByteSerializer); the channel gets it back
			// as a chat line u8 2, UTF sender, UTF text (net/callalix/DefaultMessageUnmarshaller).
			Wire.In chat = new Wire.In(data);
			int model = chat.u8();
			if (model != 1) {
				connection.log("chat: message model " + model + " on " + channel + " not handled");
				break;
			}
			String text = chat.readUTF();
			connection.log("chat: " + config().nick + " on " + channel + ": " + text);
			byte[] line = new Wire.Out().u8(2).utf(config().nick).utf(text).bytes();
			send(new Wire.Out().u8(0x12).utf(name).u8(code).utf(channel).blob(line));
			break;
		}
		case 17: // service message: UTF name, u8 code, bytes
			connection.log("addon: service message on " + service + " (" + payload.length + " bytes)");
			break;
		case 20: { // leave channel: UTF name, u8 code, UTF channel
			in.readUTF();
			in.u8();
			channels.remove(in.readUTF());
			break;
		}
		default:
			connection.log("addon message " + tag + " not handled: " + Wire.hex(payload));
		}
	}

	private ServerConfig config() {
		return connection.config;
	}

	private void send(Wire.Out message) {
		connection.sendToNode(service, Connection.NODE, message.bytes());
	}

	public void onClosed() {
		channels.clear();
	}
}
