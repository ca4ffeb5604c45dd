/*
 * Stand-in for the game server's per-connection GFP session (no server is available). It reads
 * the client's frames (gfp/protocol/MessageEncoder: u32 length, u8 type, body) and answers them the
 * way gfp/protocol/PacketDecoder and GfpConnection expect: login (1 -> 1 ok with player_id, nick,
 * timestamp, or 2 with a failure code), logout (2), protocol list (3), service and node messages
 * (5/6 -> node mapping 16 once per node, then node messages 6; a lost node is told with 5), ping
 * (7 -> echo 7) and the HTTP-like requests (8/9 -> reply 9). All work of one connection runs on its
 * own single thread.
 */
package stubserver;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class Connection implements Runnable {

	/** One handler per GFP service the client talks to (the lobby client, the addon channel). */
	interface ServiceHandler {
		void onMessage(int node, byte[] payload) throws IOException;

		void onClosed();
	}

	/** Login failure codes of GfpConnection (l.236). */
	static final int LOGIN_AUTH_FAILED = 1;
	static final int LOGIN_BAD_CREDENTIALS = 3;
	static final int LOGIN_UNKNOWN_USER = 4;
	static final int LOGIN_BAD_PROTOCOL = 5;

	/** The node every service answers from; the lobby and container replies name it too. */
	static final int NODE = 1;

	final GameServer server;
	final ServerConfig config;
	private final Socket socket;
	private final OutputStream out;
	final ScheduledExecutorService worker;
	private final String name;
	private boolean authenticated;
	private volatile boolean closed;
	private final Map services = new LinkedHashMap();
	/** "service/node" to the key sent in the node mapping (type 16). */
	private final Map nodeKeys = new HashMap();
	private int nextKey = 1;
	/** Service names from the login and protocol list frames (name to "major.minor" when known). */
	final Map protocols = new LinkedHashMap();

	Connection(GameServer server, Socket socket) throws IOException {
		this.server = server;
		this.config = server.config;
		this.socket = socket;
		this.out = new BufferedOutputStream(socket.getOutputStream());
		this.name = "conn-" + socket.getPort();
		this.worker = Executors.newSingleThreadScheduledExecutor(new java.util.concurrent.ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, name + "-worker");
				t.setDaemon(true);
				return t;
			}
		});
	}

	public void run() {
		log("connected from " + socket.getRemoteSocketAddress());
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (!closed) {
				int length;
				try {
					length = in.readInt();
				} catch (EOFException e) {
					break;
				}
				if (length < 1 || length > 16 * 1024 * 1024) {
					throw new IOException("bad frame length " + length);
				}
				final byte[] frame = new byte[length];
				in.readFully(frame);
				worker.execute(new Runnable() {
					public void run() {
						try {
							onFrame(frame);
						} catch (Exception e) {
							log("error on frame type " + (frame[0] & 0xff) + ": " + e);
							e.printStackTrace();
						}
					}
				});
			}
		} catch (IOException e) {
			if (!closed) {
				log("read failed: " + e);
			}
		} finally {
			try {
				worker.execute(new Runnable() {
					public void run() {
						close();
					}
				});
			} catch (java.util.concurrent.RejectedExecutionException e) {
				// closed already (logout)
			}
		}
	}

	private void onFrame(byte[] frame) throws IOException {
		int type = frame[0] & 0xff;
		byte[] body = new byte[frame.length - 1];
		System.arraycopy(frame, 1, body, 0, body.length);
		Wire.In in = new Wire.In(body);
		if (type != 7) {
			debug("<- type " + type + " " + Wire.hex(body));
		}
		switch (type) {
		case 1:
			onLogin(body);
			break;
		case 2:
			log("logout");
			close();
			break;
		case 3:
			readServiceList(in, in.u8(), body.length);
			break;
		case 5: {
			String service = in.readUTF();
			in.map();
			dispatch(service, -1, in.rest());
			break;
		}
		case 6: {
			String service = in.readUTF();
			int node = in.u16();
			in.map();
			dispatch(service, node, in.rest());
			break;
		}
		case 7:
			send(new Wire.Out().i64(in.readLong()).frame(7));
			break;
		case 8:
		case 9: {
			int reqId = in.u16();
			String service = in.readUTF();
			String url = in.readUTF();
			Map params = in.map();
			byte[] data = type == 9 ? in.rest() : new byte[0];
			onHttp(reqId, service, url, params, data);
			break;
		}
		default:
			log("unknown frame type " + type + ", closing");
			close();
		}
	}

	/**
	 * Login body: u8 3, u8 5, u8 n, n x (UTF name, data, u8 type), then the user map. The service
	 * entry's data has no length of its own (ServiceEntry is not in the client's sources), so the
	 * parser tries the lengths 0..8 for each entry and keeps the one that leaves a well-formed user
	 * map that ends exactly at the end of the frame.
	 */
	private void onLogin(byte[] body) throws IOException {
		Wire.In in = new Wire.In(body);
		int major = in.u8();
		int minor = in.u8();
		int count = in.u8();
		Map user = parseEntriesAndMap(body, 3, count);
		if (user == null) {
			log("login frame not understood (version " + major + "." + minor + "): " + Wire.hex(body));
			send(new Wire.Out().u8(LOGIN_BAD_PROTOCOL).frame(2));
			return;
		}
		String username = (String) user.get("username");
		String password = (String) user.get("password");
		String token = (String) user.get("auth_token");
		log("login user=" + username + " client_code=" + user.get("client_code") + " build=" + user.get("client_build")
				+ " operator=" + user.get("operator_id") + " services=" + protocols.keySet());
		int failure = 0;
		if (token != null) {
			if (config.token.length() == 0 || !config.token.equals(token)) {
				failure = LOGIN_AUTH_FAILED;
			}
		} else if (username == null || !username.equals(config.user)) {
			failure = LOGIN_UNKNOWN_USER;
		} else if (password == null || !password.equals(config.password)) {
			failure = LOGIN_BAD_CREDENTIALS;
		}
		if (failure != 0) {
			log("login failed, code " + failure);
			send(new Wire.Out().u8(failure).frame(2));
			return;
		}
		authenticated = true;
		Map reply = new LinkedHashMap();
		reply.put("player_id", String.valueOf(config.playerId));
		reply.put("nick", config.nick);
		reply.put("timestamp", String.valueOf(System.currentTimeMillis()));
		// The player's responsible-gaming limits (app.limit.LimitUpdateHandler), only when given as
		// JVM properties, e.g. -DSESSION_TIME_LEFT=60000 -DPERIODIC_TIME_LEFT=120000 -DPERIODIC_TYPE=DAILY.
		String[] limits = {"SESSION_TIME_LEFT", "PERIODIC_TIME_LEFT", "PERIODIC_TYPE"};
		for (int i = 0; i < limits.length; i++) {
			if (System.getProperty(limits[i]) != null) reply.put(limits[i], System.getProperty(limits[i]));
		}
		send(new Wire.Out().map(reply).frame(1));
	}

	private void readServiceList(Wire.In in, int count, int length) throws IOException {
		byte[] body = new byte[length - 1];
		in.readFully(body);
		byte[] all = new byte[length];
		all[0] = (byte) count;
		System.arraycopy(body, 0, all, 1, body.length);
		List found = new ArrayList();
		if (parseEntries(all, 1, count, found) == all.length) {
			log("protocol list " + found);
		} else {
			log("protocol list not understood: " + Wire.hex(all));
		}
	}

	private Map parseEntriesAndMap(byte[] body, int offset, int count) {
		List found = new ArrayList();
		for (int dataLength = 0; dataLength <= 8; dataLength++) {
			found.clear();
			int pos = parseEntriesFixed(body, offset, count, dataLength, found);
			if (pos < 0) {
				continue;
			}
			Map user = parseMapExactly(body, pos);
			if (user != null) {
				for (Iterator i = found.iterator(); i.hasNext();) {
					String[] e = (String[]) i.next();
					protocols.put(e[0], e[1]);
				}
				return user;
			}
		}
		return null;
	}

	private int parseEntries(byte[] body, int offset, int count, List found) {
		for (int dataLength = 0; dataLength <= 8; dataLength++) {
			found.clear();
			int pos = parseEntriesFixed(body, offset, count, dataLength, found);
			if (pos == body.length) {
				for (Iterator i = found.iterator(); i.hasNext();) {
					String[] e = (String[]) i.next();
					protocols.put(e[0], e[1]);
				}
				return pos;
			}
		}
		return -1;
	}

	/** Reads count entries of (UTF name, dataLength bytes, u8 type); -1 when they don't fit. */
	private static int parseEntriesFixed(byte[] body, int pos, int count, int dataLength, List found) {
		for (int i = 0; i < count; i++) {
			if (pos + 2 > body.length) {
				return -1;
			}
			int len = ((body[pos] & 0xff) << 8) | (body[pos + 1] & 0xff);
			if (pos + 2 + len + dataLength + 1 > body.length) {
				return -1;
			}
			String name;
			try {
				name = new Wire.In(copy(body, pos, 2 + len)).readUTF();
			} catch (IOException e) {
				return -1;
			}
			StringBuilder data = new StringBuilder();
			for (int d = 0; d < dataLength; d++) {
				data.append(d == 0 ? "" : ".").append(body[pos + 2 + len + d] & 0xff);
			}
			found.add(new String[] {name, data.toString()});
			pos += 2 + len + dataLength + 1;
		}
		return pos;
	}

	private static Map parseMapExactly(byte[] body, int pos) {
		if (pos >= body.length) {
			return null;
		}
		Wire.In in = new Wire.In(copy(body, pos, body.length - pos));
		try {
			Map m = in.map();
			return in.available() == 0 ? m : null;
		} catch (IOException e) {
			return null;
		}
	}

	private static byte[] copy(byte[] b, int from, int length) {
		byte[] c = new byte[length];
		System.arraycopy(b, from, c, 0, length);
		return c;
	}

	private void dispatch(String service, int node, byte[] payload) throws IOException {
		if (!authenticated) {
			log("message for " + service + " before login, dropped");
			return;
		}
		ServiceHandler handler = (ServiceHandler) services.get(service);
		if (handler == null) {
			// the addon channel opens with services (1), lookup (3) or join (7), its tag possibly
			// written as a four-byte int; the lobby client opens with 181, 16, 193, 204 or 201
			int first = payload.length > 0 ? payload[0] & 0xff : -1;
			boolean addon = config.addonServices.contains(service) || first == 0 || first == 1 || first == 3 || first == 7;
			handler = addon ? (ServiceHandler) new AddonService(this, service) : new LobbyService(this, service);
			services.put(service, handler);
			log("service " + service + " handled as " + (addon ? "addon channel" : "lobby client"));
		}
		handler.onMessage(node, payload);
	}

	/** Sends a node message (type 6), preceded once by the node mapping (type 16) for its key. */
	void sendToNode(String service, int node, byte[] payload) {
		String id = service + "/" + node;
		Integer key = (Integer) nodeKeys.get(id);
		if (key == null) {
			key = Integer.valueOf(nextKey++);
			nodeKeys.put(id, key);
			send(new Wire.Out().utf(service).u16(node).u16(key.intValue()).frame(16));
		}
		debug("-> " + service + " node " + node + " " + Wire.hex(payload));
		send(new Wire.Out().u16(key.intValue()).map(Collections.emptyMap()).raw(payload).frame(6));
	}

	/** Tells the client a node of the service is lost (type 5: UTF service, u16 node). */
	void nodeLost(String service, int node) {
		send(new Wire.Out().utf(service).u16(node).frame(5));
	}

	private void onHttp(int reqId, String service, String url, Map params, byte[] data) {
		log("http " + service + " " + url + " " + params);
		int status = 503;
		String text = "Service Unavailable";
		Map headers = new LinkedHashMap();
		byte[] reply = new byte[0];
		if ("pfs-balance".equals(service) && !holdsAccount(url)) {
			// the account holds only its currency's money; a query naming another one is not found
			status = 404;
			text = "Not Found";
		} else if ("pfs-balance".equals(service)) {
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<AccountBalance>"
					+ "<Balance MonetaryUnit=\"" + config.currency + " RM\" Amount=\"" + server.realBalance() + "\"/>"
					+ "<Balance MonetaryUnit=\"" + config.currency + " PM\" Amount=\"" + server.playBalance() + "\"/>"
					+ "</AccountBalance>";
			status = 200;
			text = "OK";
			headers.put("Content-Type", "text/xml");
			reply = utf8(xml);
		}
		if ("playereventlog".equals(service)) {
			try {
				reply = EventLogService.answer(this, data);
				status = 200;
				text = "OK";
			} catch (IOException e) {
				log("event log: unreadable call " + e);
			}
		}
		if (SupervisorService.SERVICE.equals(service) || SupervisorService.TOURNAMENT_SERVICE.equals(service)) {
			SupervisorService answer = new SupervisorService(this, services.values(), params);
			status = answer.status;
			text = answer.status == SupervisorService.OK ? "OK" : "Error";
			reply = utf8(answer.body);
		}
		if ("pfs-reg".equals(service)) {
			status = 200;
			text = "OK";
			reply = utf8("RESPONSE_CODE=" + onRegistrationRequest(url, params));
		}
		send(new Wire.Out().u16(reqId).u16(status).utf(text).map(headers).raw(reply).frame(9));
	}

	/**
	 * A play-money balance query names the account as MONETARY_UNIT "<currency>_PM"
	 * (app/payment2/PlayMoneyQuery, the currency from the client's brand.currency); the plain query
	 * names none.
	 */
	private boolean holdsAccount(String url) {
		int at = url.indexOf("MONETARY_UNIT=");
		if (at < 0) {
			return true;
		}
		String unit = url.substring(at + "MONETARY_UNIT=".length()).split("&")[0];
		return unit.equals(config.currency + "_PM");
	}

	/**
	 * The asynchronous registration of garvelor/*: a register (unregister) request is accepted with
	 * code 1 (2), then the reference is pushed on the matching notification service (type 18,
	 * u16 length + reference, "WL-<id>" for a waiting list), and the client's check-response request
	 * gets code 0 once the change is applied. Code 3 refuses an unknown reference or an action that does not fit.
	 */
	private int onRegistrationRequest(String url, Map params) {
		final boolean sitAndGo = url.indexOf("sitandgo") >= 0;
		final boolean register = url.indexOf("/register-") >= 0;
		String given = (String) (sitAndGo ? params.get("waiting_list_reference") : params.get("tournament_reference"));
		// The client names a waiting list "WL-<id>" in notifications and check-responses.
		final String ref = sitAndGo && given != null && given.startsWith("WL-") ? given.substring(3) : given;
		String action = (String) params.get("action");
		LobbyData.Node node = ref == null ? null : server.tournamentNode(ref, sitAndGo);
		if (node == null) {
			log("registration: unknown reference " + ref);
			return 3;
		}
		if ("check-response".equals(action)) {
			return register(node, ref, sitAndGo, register) ? 0 : 108;
		}
		if (register == server.isRegistered(ref)) {
			return 3;
		}
		final String channel = (sitAndGo ? "sitandgo-" : "scheduled-") + (register ? "registration" : "unregistration")
				+ "-notification";
		schedule(new Runnable() {
			public void run() {
				byte[] text = utf8(sitAndGo ? "WL-" + ref : ref);
				send(new Wire.Out().utf(channel).map(Collections.emptyMap()).u16(text.length).raw(text).frame(18));
			}
		}, 300);
		return register ? 1 : 2;
	}

	/**
	 * A registration change (a check-response's, or a late entry at a running tournament's table): the buy-in
	 * and fee are taken from the balance of the tournament's money (false: too little) and given back on unregistering.
	 */
	boolean register(LobbyData.Node node, String ref, boolean sitAndGo, boolean register) {
		boolean playMoney = node.number(sitAndGo ? 1010 : 6010, 0) == 1;
		long buyIn = node.number(sitAndGo ? 1003 : 6007, 0);
		long cost = buyIn + node.number(sitAndGo ? 1012 : 6021, 0);
		if (register && !server.isRegistered(ref) && !server.withdraw(playMoney, cost)) {
			return false;
		}
		if (server.setRegistered(ref, register)) {
			if (!register) {
				server.deposit(playMoney, cost);
			}
			long enrolled = node.number(sitAndGo ? 1004 : 6008, 0) + (register ? 1 : -1);
			node.put(new LobbyData.Prop(sitAndGo ? 1004 : 6008, 4, Integer.valueOf((int) Math.max(0, enrolled))));
			if (!sitAndGo) { // an entrant's buy-in is in the pool (6012; a waiting list's 1016 is its pool when full)
				node.put(new LobbyData.Prop(6012, 5, Long.valueOf(node.number(6012, 0) + (register ? buyIn : -buyIn))));
			}
			log((register ? "registered for " : "unregistered from ") + ref);
			for (Iterator i = services.values().iterator(); i.hasNext();) {
				Object handler = i.next();
				if (handler instanceof LobbyService) {
					((LobbyService) handler).onRegistration(node, ref, register);
				}
			}
		}
		return true;
	}

	private static byte[] utf8(String s) {
		try {
			return s.getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	ScheduledFuture schedule(final Runnable task, long millis) {
		return worker.schedule(new Runnable() {
			public void run() {
				try {
					task.run();
				} catch (RuntimeException e) {
					log("task failed: " + e);
					e.printStackTrace();
				}
			}
		}, millis, TimeUnit.MILLISECONDS);
	}

	synchronized void send(byte[] frame) {
		if (closed) {
			return;
		}
		try {
			out.write(frame);
			out.flush();
		} catch (IOException e) {
			log("send failed: " + e);
			close();
		}
	}

	void close() {
		if (closed) {
			return;
		}
		closed = true;
		for (Iterator i = services.values().iterator(); i.hasNext();) {
			((ServiceHandler) i.next()).onClosed();
		}
		try {
			socket.close();
		} catch (IOException e) {
			// already gone
		}
		worker.shutdown();
		log("closed");
	}

	void log(String text) {
		server.log(name + ": " + text);
	}

	void debug(String text) {
		if (server.verbose) {
			log(text);
		}
	}
}
