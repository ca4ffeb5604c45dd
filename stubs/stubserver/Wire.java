/*
 * Stand-in for the game server's byte codec (no server is available). It writes and reads the
 * layouts that the client's own classes read and write: GFP frames (gfp/protocol/MessageWriter,
 * PacketDecoder), the generic client messages (net/alvotec/PacketWriter,
 * protocol/unmarshal/MessageUnmarshaller) and the table messages (messages/*, poker/protocol/*).
 * All numbers are big-endian, strings are DataOutput.writeUTF.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class Wire {

	private Wire() {
	}

	/** A growing byte buffer with the DataOutput writers; never throws. */
	static final class Out {
		private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		private final DataOutputStream out = new DataOutputStream(bytes);

		Out u8(int v) {
			try { out.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); }
			return this;
		}

		Out bool(boolean v) {
			return u8(v ? 1 : 0);
		}

		Out u16(int v) {
			try { out.writeShort(v); } catch (IOException e) { throw new IllegalStateException(e); }
			return this;
		}

		Out i32(int v) {
			try { out.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); }
			return this;
		}

		Out i64(long v) {
			try { out.writeLong(v); } catch (IOException e) { throw new IllegalStateException(e); }
			return this;
		}

		Out utf(String v) {
			try { out.writeUTF(v == null ? "" : v); } catch (IOException e) { throw new IllegalStateException(e); }
			return this;
		}

		/** Raw bytes, no length. */
		Out raw(byte[] v) {
			try { out.write(v); } catch (IOException e) { throw new IllegalStateException(e); }
			return this;
		}

		/** u16 length then the bytes (DataStreamWriter.writeBytes). */
		Out blob(byte[] v) {
			return u16(v.length).raw(v);
		}

		/** u8 count then (UTF key, UTF value) pairs (MessageEncoder.writeMap). */
		Out map(Map m) {
			u8(m == null ? 0 : m.size());
			if (m != null) {
				for (Iterator i = m.entrySet().iterator(); i.hasNext();) {
					Map.Entry e = (Map.Entry) i.next();
					utf(String.valueOf(e.getKey())).utf(String.valueOf(e.getValue()));
				}
			}
			return this;
		}

		byte[] bytes() {
			return bytes.toByteArray();
		}

		/** u32 length (type byte plus body), u8 type, body (MessageWriter.toFrame). */
		byte[] frame(int type) {
			byte[] body = bytes();
			return new Out().i32(body.length + 1).u8(type).raw(body).bytes();
		}
	}

	/** DataInputStream over one message body, with the readers the stand-in needs. */
	static final class In extends DataInputStream {
		In(byte[] data) {
			super(new ByteArrayInputStream(data));
		}

		int u8() throws IOException {
			return readUnsignedByte();
		}

		int u16() throws IOException {
			return readUnsignedShort();
		}

		Map map() throws IOException {
			Map m = new LinkedHashMap();
			int n = u8();
			for (int i = 0; i < n; i++) {
				m.put(readUTF(), readUTF());
			}
			return m;
		}

		byte[] blob() throws IOException {
			byte[] b = new byte[u16()];
			readFully(b);
			return b;
		}

		byte[] rest() throws IOException {
			byte[] b = new byte[available()];
			readFully(b);
			return b;
		}
	}

	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < b.length && i < 64; i++) {
			s.append(String.format("%02x", b[i] & 0xff));
		}
		if (b.length > 64) {
			s.append("..");
		}
		return s.toString();
	}
}
