/*
 * Drives a GfpClient from GFPClientFactoryDelegate against a loopback ServerSocket, with the test
 * playing the server by hand. Each test calls into the client, accepts the connection it opens,
 * checks the bytes of the frame it sent and answers with a crafted frame. The client's listener
 * callbacks land on the shared events queue, which the test polls with a timeout. A frame is a
 * big-endian int length that counts the type byte plus the body, then the type byte, then the
 * body. A string map is a one-byte count followed by modified-UTF key and value pairs.
 */
package gfp.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.log.impl.NoOpLoggerFactory;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GFPClientFactoryDelegate;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ProtocolVersion;
import com.melvanix.gfp.client.ReplyListener;

/**
 * Logs in with the client's own GFP stack (GFPClientFactoryDelegate, DefaultGfpClient, GfpConnection,
 * plain SocketConnection) against a ServerSocket on 127.0.0.1 that plays the server side of the
 * frames: u32 length (type byte + body), u8 type, body.
 */
public class GfpLoginTest {

	/**
	 * Port 0 lets the system pick a free port, and setUp hands that port to the client; the
	 * backlog is one pending connection.
	 */
	private ServerSocket server;
	private GfpClient client;
	/**
	 * Listener callbacks add Object[] records here, with slot 0 naming the event; polling with a
	 * timeout turns a callback that never comes into a failed assertNotNull instead of a hang.
	 */
	private final BlockingQueue events = new LinkedBlockingQueue();

	@Before
	public void setUp() throws IOException {
		System.setProperty("gc.use.plain.socket", "true");
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		// accept gives up after 10 s with a SocketTimeoutException, so a client that never
		// connects fails the test instead of blocking it.
		server.setSoTimeout(10000);
		client = GFPClientFactoryDelegate.createClient(new InetSocketAddress("127.0.0.1", server.getLocalPort()),
				new NoOpLoggerFactory());
	}

	@After
	public void tearDown() throws IOException {
		// Only the listening socket is closed here; each test closes the socket it accepted.
		server.close();
	}

	@Test
	public void loginFrameIsAnsweredAndTheClientBecomesAuthenticated() throws Exception {
		List versions = new ArrayList();
		versions.add(new ProtocolVersion("s5", 1, 0));
		client.subscribe(versions);
		// This call only starts the login; the test then accepts the connection the client opens
		// and reads its first frame.
		client.login("alice", "secret", "cc", "b1", 42, null, recorder());

		Socket socket = server.accept();
		socket.setSoTimeout(10000);
		DataInputStream in = new DataInputStream(socket.getInputStream());
		// The login body holds three fixed leading bytes, then the subscribed version's name "s5"
		// with its numbers 1 and 0, then the credential map.
		byte[] login = readFrame(in, 1);
		DataInputStream body = new DataInputStream(new ByteArrayInputStream(login));
		assertEquals(3, body.readUnsignedByte());
		assertEquals(5, body.readUnsignedByte());
		assertEquals(1, body.readUnsignedByte());
		assertEquals("s5", body.readUTF());
		assertEquals(1, body.readUnsignedByte());
		assertEquals(0, body.readUnsignedByte());
		Map user = readMap(body);
		// Zero bytes left proves that the map is the last thing in the body.
		assertEquals(0, body.available());
		assertEquals("alice", user.get("username"));
		assertEquals("secret", user.get("password"));
		assertEquals("cc", user.get("client_code"));
		assertEquals("b1", user.get("client_build"));
		// The int operator id 42 travels as the string "42", because the map holds only string
		// pairs.
		assertEquals("42", user.get("operator_id"));

		// LinkedHashMap keeps insertion order, so mapBytes writes the pairs in a fixed order.
		Map ok = new LinkedHashMap();
		ok.put("player_id", "7");
		ok.put("nick", "Alice");
		ok.put("timestamp", "1234567");
		// The type 1 frame is answered with string values that onLoggedIn receives converted, as
		// the checks below show: "7" becomes int 7 and "1234567" becomes long 1234567.
		writeFrame(socket.getOutputStream(), 1, mapBytes(ok));

		Object[] event = (Object[]) events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no state change reported", event);
		assertEquals("authenticated", event[0]);
		assertEquals(Integer.valueOf(7), event[1]);
		assertEquals("Alice", event[2]);
		assertEquals(Long.valueOf(1234567L), event[3]);

		// authenticated: closing the client sends the logout frame (type 2, empty body)
		client.close();
		// The logout frame's length field is 1, the type byte alone, so readFrame returns an empty
		// body.
		assertEquals(0, readFrame(in, 2).length);
		socket.close();
	}

	@Test
	public void loginFailedFrameReportsTheReasonAndClosesTheSocket() throws Exception {
		client.login("alice", "wrong", "cc", "b1", 42, null, recorder());

		Socket socket = server.accept();
		socket.setSoTimeout(10000);
		DataInputStream in = new DataInputStream(socket.getInputStream());
		readFrame(in, 1);
		// The type 2 answer has a one-byte body of 3, which the assertions below expect to be
		// reported as INVALID_CREDENTIALS.
		writeFrame(socket.getOutputStream(), 2, new byte[] { 3 });

		Object[] event = (Object[]) events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no state change reported", event);
		assertEquals("loginFailed", event[0]);
		assertEquals(ErrorCode.INVALID_CREDENTIALS, event[1]);
		// the client closes its end after a failed login
		assertEquals(-1, in.read());
		socket.close();
	}

	@Test
	public void httpGetOverTheConnectionIsAnsweredWithTheCallersRequestId() throws Exception {
		Socket socket = logInAndAuthenticate();
		DataInputStream in = new DataInputStream(socket.getInputStream());

		Map params = new LinkedHashMap();
		params.put("FORMAT", "xml");
		client.sendMessage(55, "pfs-balance", "/account/querybalance", params, new ReplyListener() {
			public void onReply(int requestId, int status, String text, Map headers, byte[] body) {
				events.add(new Object[] { "reply", Integer.valueOf(requestId), Integer.valueOf(status), text, new String(body) });
			}

			public void onRequestFailed(int requestId) {
				events.add(new Object[] { "notSent", Integer.valueOf(requestId) });
			}
		});

		DataInputStream get = new DataInputStream(new ByteArrayInputStream(readFrame(in, 8)));
		// This wire id is the client's own unsigned 16-bit id, not the caller's 55; echoing it in
		// the reply lets the client find the listener and report 55.
		int internalId = get.readUnsignedShort();
		assertEquals("pfs-balance", get.readUTF());
		assertEquals("/account/querybalance", get.readUTF());
		assertEquals("xml", readMap(get).get("FORMAT"));

		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(reply);
		out.writeShort(internalId);
		out.writeShort(200);
		out.writeUTF("OK");
		// A zero-count header map; the rest of the frame is the raw body "<Balance/>", with no
		// length of its own, since the frame length bounds it.
		out.writeByte(0);
		out.write("<Balance/>".getBytes("UTF-8"));
		// Type 9 answers the type 8 request read above.
		writeFrame(socket.getOutputStream(), 9, reply.toByteArray());

		Object[] event = (Object[]) events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no reply reported", event);
		assertEquals("reply", event[0]);
		assertEquals(Integer.valueOf(55), event[1]);
		assertEquals(Integer.valueOf(200), event[2]);
		assertEquals("OK", event[3]);
		assertEquals("<Balance/>", event[4]);
		socket.close();
	}

	@Test
	public void unknownFrameClosesTheConnectionAndTheNextLoginSucceeds() throws Exception {
		Socket socket = logInAndAuthenticate();
		DataInputStream in = new DataInputStream(socket.getInputStream());

		// a frame of a type this client does not know cannot be decoded
		writeFrame(socket.getOutputStream(), 3, new byte[0]);
		Object[] event = (Object[]) events.poll(5, TimeUnit.SECONDS);
		assertNotNull("no disconnect reported", event);
		assertEquals("connectionClosed", event[0]);
		assertEquals(ErrorCode.CONNECTION_ERROR, event[1]);
		// The client closed the socket after the frame it could not decode.
		assertEquals(-1, in.read());
		socket.close();

		// logging in again on the same client starts from a clean frame buffer
		logInAndAuthenticate().close();
	}

	/**
	 * Performs the shared happy-path login: it accepts the connection, discards the login frame,
	 * answers type 1 with player 7 and waits for "authenticated". It returns the open server-side
	 * socket, which the caller must close.
	 */
	private Socket logInAndAuthenticate() throws Exception {
		client.login("alice", "secret", "cc", "b1", 42, null, recorder());
		Socket socket = server.accept();
		socket.setSoTimeout(10000);
		readFrame(new DataInputStream(socket.getInputStream()), 1);
		Map ok = new LinkedHashMap();
		ok.put("player_id", "7");
		ok.put("nick", "Alice");
		ok.put("timestamp", "1");
		writeFrame(socket.getOutputStream(), 1, mapBytes(ok));
		Object[] event = (Object[]) events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no state change reported", event);
		assertEquals("authenticated", event[0]);
		return socket;
	}

	/**
	 * Each call builds a new listener, but all of them write to the one events queue, so records
	 * from every login in a test arrive in the same place.
	 */
	private ClientListener recorder() {
		return new ClientListener() {
			public void onLoginFailed(ErrorCode reason) {
				events.add(new Object[] { "loginFailed", reason });
			}

			public void onConnectionClosed(ErrorCode reason) {
				events.add(new Object[] { "connectionClosed", reason });
			}

			public void onLoggedIn(int playerId, String nick, long timestamp, Map values) {
				events.add(new Object[] { "authenticated", Integer.valueOf(playerId), nick, Long.valueOf(timestamp), values });
			}
		};
	}

	/**
	 * The length counts the type byte, so the body is length - 1 bytes; a logout frame with length
	 * 1 gives an empty array, and a wrong type fails before the body is read.
	 */
	private static byte[] readFrame(DataInputStream in, int expectedType) throws IOException {
		int length = in.readInt();
		int type = in.readUnsignedByte();
		assertEquals(expectedType, type);
		// A length field of 0 makes the array size -1, and the constructor throws
		// NegativeArraySizeException.
		byte[] body = new byte[length - 1];
		in.readFully(body);
		return body;
	}

	/**
	 * Mirrors readFrame: a body of {3} is written as length 2, the type byte, then 3; the flush
	 * pushes the frame out at once.
	 */
	private static void writeFrame(OutputStream out, int type, byte[] body) throws IOException {
		DataOutputStream data = new DataOutputStream(out);
		data.writeInt(body.length + 1);
		data.writeByte(type);
		data.write(body);
		data.flush();
	}

	/**
	 * The count is one unsigned byte, so a map read this way holds 0 to 255 pairs.
	 */
	private static Map readMap(DataInputStream in) throws IOException {
		Map map = new HashMap();
		int n = in.readUnsignedByte();
		for (int i = 0; i < n; i++) {
			map.put(in.readUTF(), in.readUTF());
		}
		return map;
	}

	private static byte[] mapBytes(Map map) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// writeByte keeps only the low 8 bits of size, which matches readMap's unsigned-byte count
		// for maps of up to 255 pairs.
		out.writeByte(map.size());
		for (Object key : map.keySet()) {
			out.writeUTF((String) key);
			out.writeUTF((String) map.get(key));
		}
		return bytes.toByteArray();
	}
}
