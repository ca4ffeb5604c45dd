/*
 * Stand-in for the game server's own settings (no server is available): the one account it
 * accepts, the balance its balance service reports, the port, the lobby data file and the stand-in
 * opponent. Read from a plain properties file; every key has a default.
 */
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

final class ServerConfig {

	final int port;
	final String user;
	final String password;
	final String token;
	final int playerId;
	final String nick;
	final long realBalance;
	final long playBalance;
	final String currency;
	final File lobbyData;
	final String opponentNick;
	final int opponentId;
	final long opponentStack;
	final int turnSeconds;
	final long handPauseMillis;
	final long resultPauseMillis;
	final List addonServices;

	private ServerConfig(Properties p, File base, int portOverride) {
		port = portOverride > 0 ? portOverride : Integer.parseInt(p.getProperty("port", "8450").trim());
		user = p.getProperty("user", "player1");
		password = p.getProperty("password", "secret");
		token = p.getProperty("token", "");
		playerId = Integer.parseInt(p.getProperty("player.id", "1001").trim());
		nick = p.getProperty("nick", user);
		realBalance = Long.parseLong(p.getProperty("balance.real", "100000").trim());
		playBalance = Long.parseLong(p.getProperty("balance.play", "1000000").trim());
		currency = p.getProperty("balance.currency", "USD");
		File data = new File(p.getProperty("lobby.data", "lobby-data.txt"));
		lobbyData = data.isAbsolute() || base == null ? data : new File(base, data.getPath());
		opponentNick = p.getProperty("opponent.nick", "Opponent");
		opponentId = Integer.parseInt(p.getProperty("opponent.id", "2002").trim());
		opponentStack = Long.parseLong(p.getProperty("opponent.stack", "20000").trim());
		turnSeconds = Integer.parseInt(p.getProperty("turn.seconds", "20").trim());
		handPauseMillis = Long.parseLong(p.getProperty("hand.pause.ms", "3000").trim());
		resultPauseMillis = Long.parseLong(p.getProperty("result.pause.ms", "3000").trim());
		addonServices = Arrays.asList(p.getProperty("addon.services", "addon,chat,india").split("\\s*,\\s*"));
	}

	/**
	 * Loads the file at path; a missing file is an error only when it was named explicitly.
	 */
	static ServerConfig load(String path, boolean explicit, int portOverride) throws IOException {
		Properties p = new Properties();
		File file = new File(path);
		if (file.isFile()) {
			InputStream in = new FileInputStream(file);
			try {
				p.load(in);
			} finally {
				in.close();
			}
		} else if (explicit) {
			throw new IOException("No such config file: " + file.getAbsolutePath());
		}
		File base = file.getAbsoluteFile().getParentFile();
		return new ServerConfig(p, base, portOverride);
	}
}
