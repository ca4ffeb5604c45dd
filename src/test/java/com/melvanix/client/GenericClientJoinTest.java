/*
 * Runs the client's lobby and game-container joins against a one-connection ServerSocket on
 * loopback, with the test playing the server: it reads each frame the client sends, checks its
 * fields, and writes the replies. Each test first completes the login exchange (frame type 1 each
 * way, the reply a map of three string pairs). The client's lookup then goes to the service as
 * type 5; the test answers with a type 16 mapping of node 3 to key 9, then the lookup result as a
 * type 6 node message under key 9, after which the client sends the join to node 3 as type 6.
 * Client callbacks land in the shared events queue, which the test polls with a ten-second limit
 * so a missing callback fails the test instead of hanging it.
 */
package com.melvanix.client;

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
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.lobby4.NoOpListener;
import app.log.impl.NoOpLoggerFactory;
import app.net.listener.TableEventListener;
import app.property.ErrorCode;
import app.property.PropertyUpdater;
import app.callback2.SystemMessage;
import app.ui.table2.TableView;
import network.messages.ShutdownReason;
import network.messages.Transport;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.GFPClientFactoryDelegate;
import com.melvanix.gfp.client.GfpClient;
import welremex.LobbyService;

/**
 * Joins a lobby and a game container with the generic client (DefaultApplicationFactory) over the client's GFP stack,
 * against a ServerSocket on 127.0.0.1 that answers the way the server does: a node mapping (GFP
 * type 16), then node messages (type 6). Lobby: node lookup 181 -> 182, join 23 -> 35. Game
 * container: node lookup 16 -> 17, join 32 -> 33, then table messages in tag 2 both ways.
 */
public class GenericClientJoinTest {

	/**
	 * Sent in the lobby lookup and the join, and echoed in both replies.
	 */
	private static final String LOBBY = "poker5-lobby";

	private ServerSocket server;
	/**
	 * Holds what the listener callbacks report; poll with a timeout lets the test thread wait for
	 * callbacks that come after it has written a reply.
	 */
	private final BlockingQueue events = new LinkedBlockingQueue();

	@Before
	public void setUp() throws IOException {
		System.setProperty("gc.use.plain.socket", "true");
		// Port 0 takes a free port, read back with getLocalPort; backlog 1 and bound to loopback
		// only.
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		// accept throws SocketTimeoutException after ten seconds if the client never connects.
		server.setSoTimeout(10000);
	}

	@After
	public void tearDown() throws IOException {
		server.close();
	}

	@Test
	public void lobbyIsJoinedThroughNodeLookupAndJoinReplies() throws Exception {
		GfpClient gfp = GFPClientFactoryDelegate.createClient(new InetSocketAddress("127.0.0.1", server.getLocalPort()),
				new NoOpLoggerFactory());
		LobbyService lobby = DefaultApplicationFactory.createApplication(new NoOpListener(), gfp, "s5");
		gfp.login("alice", "secret", "cc", "b1", 1, null, new ClientListener() {
			public void onLoginFailed(com.melvanix.gfp.client.ErrorCode reason) {
				events.add("loginFailed " + reason);
			}

			public void onConnectionClosed(com.melvanix.gfp.client.ErrorCode reason) {
				events.add("connectionClosed " + reason);
			}

			public void onLoggedIn(int playerId, String nick, long timestamp, Map values) {
				events.add("authenticated");
			}
		});

		// Blocks until the connection opened by the login call arrives.
		Socket socket = server.accept();
		socket.setSoTimeout(10000);
		DataInputStream in = new DataInputStream(socket.getInputStream());
		OutputStream out = socket.getOutputStream();

		// login, offering the generic client protocol "s5" with the version of protocol.properties
		DataInputStream login = new DataInputStream(new ByteArrayInputStream(readFrame(in, 1)));
		// The first two bytes of the login body are read past without checks.
		login.readUnsignedByte();
		login.readUnsignedByte();
		assertEquals(1, login.readUnsignedByte());
		assertEquals("s5", login.readUTF());
		// The two bytes after the protocol name are read but not checked.
		login.readUnsignedByte();
		login.readUnsignedByte();
		// map3 writes a count of 3, then each key and value; the client should then report
		// onLoggedIn, which queues "authenticated".
		writeFrame(out, 1, map3("player_id", "7", "nick", "alice", "timestamp", "1"));
		assertEquals("authenticated", events.poll(10, TimeUnit.SECONDS));

		List interests = new ArrayList();
		interests.add(Integer.valueOf(5));
		// A single interest, 5, which the join must carry as a count of 1 followed by the int 5.
		lobby.createLobby(LOBBY, interests, new TableEventListener() {
			public void onConnected(PropertyUpdater message) {
				events.add(message);
			}

			public void onConnectFailed(ErrorCode message) {
				events.add("failed " + message);
			}

			public void onConnectionLost() {
				events.add("lost");
			}

			public void onDisposed() {
				events.add("disposed");
			}
		});

		// 181 lobby node lookup, sent to the service (type 5) as no node is known yet
		DataInputStream lookup = new DataInputStream(new ByteArrayInputStream(readFrame(in, 5)));
		assertEquals("s5", lookup.readUTF());
		assertEquals(0, lookup.readUnsignedByte());
		assertEquals(181, lookup.readUnsignedByte());
		assertEquals(LOBBY, lookup.readUTF());
		// Kept so the reply can echo it, letting the client match the answer to its request.
		int lookupId = lookup.readInt();

		ByteArrayOutputStream mapping = new ByteArrayOutputStream();
		DataOutputStream m = new DataOutputStream(mapping);
		m.writeUTF("s5");
		// From here on the client addresses node 3, and node messages sent to it start with key 9
		// (see nodeMessage).
		m.writeShort(3); // node
		m.writeShort(9); // key of the later node messages
		writeFrame(out, 16, mapping.toByteArray());

		ByteArrayOutputStream found = new ByteArrayOutputStream();
		DataOutputStream f = new DataOutputStream(found);
		// The 182 answer carries the lobby name, node 3 as an int and the echoed lookup id.
		f.writeByte(182);
		f.writeUTF(LOBBY);
		f.writeInt(3);
		f.writeInt(lookupId);
		writeFrame(out, 6, nodeMessage(9, found.toByteArray()));

		// 23 join lobby, now sent to the node (type 6)
		DataInputStream join = new DataInputStream(new ByteArrayInputStream(readFrame(in, 6)));
		assertEquals("s5", join.readUTF());
		// Once the mapping is known, the join carries node 3 as an unsigned short after the
		// protocol name, which the lookup did not.
		assertEquals(3, join.readUnsignedShort());
		assertEquals(0, join.readUnsignedByte());
		assertEquals(23, join.readUnsignedByte());
		assertEquals(LOBBY, join.readUTF());
		assertEquals(1, join.readUnsignedShort());
		assertEquals(5, join.readInt());
		// Echoed in the 35 reply so the client ties it to this join.
		int joinId = join.readInt();

		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		DataOutputStream j = new DataOutputStream(joined);
		j.writeByte(35);
		j.writeInt(77);
		j.writeUTF(LOBBY);
		j.writeInt(joinId);
		writeFrame(out, 6, nodeMessage(9, joined.toByteArray()));

		// A PropertyUpdater here shows that onConnected ran rather than onConnectFailed, which
		// would have queued a string.
		Object event = events.poll(10, TimeUnit.SECONDS);
		assertNotNull("lobby join not reported", event);
		assertEquals(true, event instanceof PropertyUpdater);
		socket.close();
	}

	@Test
	public void gameContainerIsJoinedAndCarriesTableMessagesBothWays() throws Exception {
		GfpClient gfp = GFPClientFactoryDelegate.createClient(new InetSocketAddress("127.0.0.1", server.getLocalPort()),
				new NoOpLoggerFactory());
		LobbyService lobby = DefaultApplicationFactory.createApplication(new NoOpListener(), gfp, "s5");
		gfp.login("alice", "secret", "cc", "b1", 1, null, new ClientListener() {
			public void onLoginFailed(com.melvanix.gfp.client.ErrorCode reason) {
			}

			public void onConnectionClosed(com.melvanix.gfp.client.ErrorCode reason) {
			}

			public void onLoggedIn(int playerId, String nick, long timestamp, Map values) {
				events.add("authenticated");
			}
		});
		Socket socket = server.accept();
		socket.setSoTimeout(10000);
		DataInputStream in = new DataInputStream(socket.getInputStream());
		OutputStream out = socket.getOutputStream();
		readFrame(in, 1);
		writeFrame(out, 1, map3("player_id", "7", "nick", "alice", "timestamp", "1"));
		assertEquals("authenticated", events.poll(10, TimeUnit.SECONDS));

		// Asks for container 4242; the TableView callbacks queue the Transport on success and
		// strings otherwise.
		lobby.joinLobby(4242L, new TableView() {
			public void onJoined(Transport transport) {
				events.add(transport);
			}

			public void onJoinFailed(network.messages.ErrorCode reason) {
				events.add("join failed " + reason);
			}

			public void onPlayerRemoved() {
				events.add("removed");
			}

			public void onApplicationMessage(byte[] data) {
				// Decodes with the platform default charset; the test only sends ASCII.
				events.add(new String(data));
			}

			public void onSystemMessage(SystemMessage message) {
				events.add("system " + message.getText());
			}

			public void onShutdown(ShutdownReason reason) {
				events.add("shutdown");
			}

			public void onDisconnected() {
				events.add("lost");
			}

			public void onDisposed() {
				events.add("disposed");
			}
		});

		// 16 game container node lookup, to the service
		DataInputStream lookup = new DataInputStream(new ByteArrayInputStream(readFrame(in, 5)));
		assertEquals("s5", lookup.readUTF());
		// A byte that is not checked here (the lobby test expects 0 in this place).
		lookup.readUnsignedByte();
		assertEquals(16, lookup.readUnsignedByte());
		// The container id as an int, followed by the request id to echo.
		assertEquals(4242, lookup.readInt());
		int lookupId = lookup.readInt();

		ByteArrayOutputStream mapping = new ByteArrayOutputStream();
		DataOutputStream m = new DataOutputStream(mapping);
		m.writeUTF("s5");
		m.writeShort(3);
		m.writeShort(9);
		writeFrame(out, 16, mapping.toByteArray());
		ByteArrayOutputStream found = new ByteArrayOutputStream();
		DataOutputStream f = new DataOutputStream(found);
		f.writeByte(17);
		// The 17 answer: result 0, container id, node 3 as an int, then the echoed lookup id.
		f.writeInt(0); // found
		f.writeInt(4242);
		f.writeInt(3); // node
		f.writeInt(lookupId);
		writeFrame(out, 6, nodeMessage(9, found.toByteArray()));

		// 32 join, to the node
		DataInputStream join = new DataInputStream(new ByteArrayInputStream(readFrame(in, 6)));
		assertEquals("s5", join.readUTF());
		assertEquals(3, join.readUnsignedShort());
		// Not checked; after the 32 and the container id comes the request id.
		join.readUnsignedByte();
		assertEquals(32, join.readUnsignedByte());
		assertEquals(4242, join.readInt());
		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		DataOutputStream j = new DataOutputStream(joined);
		j.writeByte(33);
		j.writeInt(4242);
		// Reads the join's request id straight into the 33 reply, so it is echoed without a local
		// variable.
		j.writeInt(join.readInt());
		writeFrame(out, 6, nodeMessage(9, joined.toByteArray()));

		Object transport = events.poll(10, TimeUnit.SECONDS);
		// onJoined put the Transport in the queue; any failure callback would have queued a
		// string.
		assertEquals(true, transport instanceof Transport);

		// a table message from the client: tag 2, container id, u16 length, bytes
		((Transport) transport).send("hello".getBytes("UTF-8"));
		DataInputStream app = new DataInputStream(new ByteArrayInputStream(readFrame(in, 6)));
		// The protocol name is read past here without a check.
		app.readUTF();
		assertEquals(3, app.readUnsignedShort());
		app.readUnsignedByte();
		assertEquals(2, app.readUnsignedByte());
		assertEquals(4242, app.readInt());
		// The unsigned short length sizes the array; readFully throws EOFException if fewer bytes
		// follow.
		byte[] data = new byte[app.readUnsignedShort()];
		app.readFully(data);
		assertEquals("hello", new String(data, "UTF-8"));

		// and one from the server
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		DataOutputStream r = new DataOutputStream(reply);
		r.writeByte(2);
		r.writeInt(4242);
		// Length 5 is the byte count of "world" in UTF-8.
		r.writeShort(5);
		r.write("world".getBytes("UTF-8"));
		writeFrame(out, 6, nodeMessage(9, reply.toByteArray()));
		// onApplicationMessage turns the bytes into the string the queue returns.
		assertEquals("world", events.poll(10, TimeUnit.SECONDS));
		socket.close();
	}

	/**
	 * Wraps a payload the way node messages reach the client: the short key from the mapping, then
	 * a zero flag byte, then the payload bytes.
	 */
	private static byte[] nodeMessage(int key, byte[] payload) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(key);
		out.writeByte(0); // no params, so no compression
		out.write(payload);
		return bytes.toByteArray();
	}

	/**
	 * A count byte of 3, then three key/value pairs written with writeUTF, each string carrying a
	 * two-byte length prefix.
	 */
	private static byte[] map3(String k1, String v1, String k2, String v2, String k3, String v3) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(3);
		out.writeUTF(k1);
		out.writeUTF(v1);
		out.writeUTF(k2);
		out.writeUTF(v2);
		out.writeUTF(k3);
		out.writeUTF(v3);
		return bytes.toByteArray();
	}

	/**
	 * The length prefix counts the type byte, so the body is length - 1 bytes; e.g. length 10
	 * gives a type byte and 9 body bytes. The type is asserted before the body is read, and the
	 * socket timeout ends a read that never completes.
	 */
	private static byte[] readFrame(DataInputStream in, int expectedType) throws IOException {
		int length = in.readInt();
		assertEquals(expectedType, in.readUnsignedByte());
		byte[] body = new byte[length - 1];
		in.readFully(body);
		return body;
	}

	/**
	 * Mirror of readFrame: writes body.length + 1, then the type, then the body; flush pushes the
	 * bytes out before the test goes on to wait for the client.
	 */
	private static void writeFrame(OutputStream out, int type, byte[] body) throws IOException {
		DataOutputStream data = new DataOutputStream(out);
		data.writeInt(body.length + 1);
		data.writeByte(type);
		data.write(body);
		data.flush();
	}
}
