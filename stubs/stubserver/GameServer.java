/*
 * Stand-in for the game server (no server is available): a plain-socket server on loopback that
 * speaks the client's wire protocol, so the client's own code can log in, list the lobbies, open a
 * table, play hands against one plain opponent, see tournaments and chat.
 *
 * Run: java -cp target/classes stubserver.GameServer [port] [config]
 *   port   defaults to the config's "port" (8450)
 *   config defaults to stubs/stubserver/server.properties (when present)
 * The client connects with -Dgc.use.plain.socket=true (see client.properties).
 * -Dstubserver.verbose=true logs every frame.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class GameServer {

	final ServerConfig config;
	final LobbyData lobbyData;
	final boolean verbose = Boolean.getBoolean("stubserver.verbose");
	private long realBalance;
	private long playBalance;
	private ServerSocket serverSocket;
	/** Tournament / waiting list references the account is registered for. */
	private final java.util.Set registrations = new java.util.HashSet();

	GameServer(ServerConfig config) throws IOException {
		this.config = config;
		this.lobbyData = LobbyData.load(config.lobbyData);
		this.realBalance = config.realBalance;
		this.playBalance = config.playBalance;
	}

	public static void main(String[] args) throws IOException {
		int port = -1;
		String configPath = "stubs/stubserver/server.properties";
		boolean explicit = false;
		for (int i = 0; i < args.length; i++) {
			if (args[i].matches("\\d+")) {
				port = Integer.parseInt(args[i]);
			} else {
				configPath = args[i];
				explicit = true;
			}
		}
		ServerConfig config = ServerConfig.load(configPath, explicit, port);
		if (!config.lobbyData.isFile()) {
			System.err.println("Lobby data file not found: " + config.lobbyData.getAbsolutePath());
			System.exit(2);
		}
		new GameServer(config).serve();
	}

	/** Binds 127.0.0.1 only and serves each connection on its own thread. */
	void serve() throws IOException {
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), config.port));
		log("listening on 127.0.0.1:" + serverSocket.getLocalPort() + " (user " + config.user + ", data "
				+ new File(config.lobbyData.getPath()).getName() + ")");
		while (true) {
			Socket socket = serverSocket.accept();
			socket.setTcpNoDelay(true);
			Thread t = new Thread(new Connection(this, socket), "conn-" + socket.getPort());
			t.setDaemon(true);
			t.start();
		}
	}

	synchronized long realBalance() {
		return realBalance;
	}

	synchronized long playBalance() {
		return playBalance;
	}

	/** Takes a buy-in from the account; false when the balance is short. */
	synchronized boolean withdraw(boolean playMoney, long amount) {
		if (amount < 0) {
			return false;
		}
		if (playMoney) {
			if (playBalance < amount) {
				return false;
			}
			playBalance -= amount;
		} else {
			if (realBalance < amount) {
				return false;
			}
			realBalance -= amount;
		}
		return true;
	}

	/** Returns a stack to the account when the player leaves a table. */
	synchronized void deposit(boolean playMoney, long amount) {
		if (playMoney) {
			playBalance += amount;
		} else {
			realBalance += amount;
		}
	}

	synchronized boolean isRegistered(String reference) {
		return registrations.contains(reference);
	}

	/** Returns false when the state was already so. */
	synchronized boolean setRegistered(String reference, boolean registered) {
		return registered ? registrations.add(reference) : registrations.remove(reference);
	}

	/** The lobby node of a tournament (5001) or waiting list (1007) reference, or null. */
	LobbyData.Node tournamentNode(String reference, boolean sitAndGo) {
		java.util.List nodes = lobbyData.nodes(sitAndGo ? "sng-lobby" : "tour-lobby");
		for (int i = 0; i < nodes.size(); i++) {
			LobbyData.Node n = (LobbyData.Node) nodes.get(i);
			String ref = sitAndGo ? String.valueOf(n.number(1007, n.id)) : n.text(5001, String.valueOf(n.id));
			if (ref.equals(reference)) {
				return n;
			}
		}
		return null;
	}

	void log(String text) {
		synchronized (System.out) {
			System.out.println(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + text);
		}
	}
}
