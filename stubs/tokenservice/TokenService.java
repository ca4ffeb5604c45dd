/*
 * Stand-in for the operator's token service (client settings login.tokenEnabled=true and
 * login.tokenService=URL): the login form's user name and password are POSTed to it
 * (auth.token.TokenServiceClient: function=authenticate, version=1, user, password, clientCode) and
 * it answers "token=..." for the one account it knows; the client then logs in to the game server
 * with that token (auth_token). Wrong credentials get "error=authentication failed".
 * It listens on 127.0.0.1 only and reads the account (user, password, token) from the game server
 * stand-in's settings file, so the token is the one stubs/stubserver accepts.
 * Start: java -cp target/classes tokenservice.TokenService [port, default 8482] [settings file,
 * default stubs/stubserver/server.properties]
 */
package tokenservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TokenService implements HttpHandler {

	private final Properties account;

	TokenService(Properties account) {
		this.account = account;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8482;
		Properties account = new Properties();
		InputStream in = new FileInputStream(args.length > 1 ? args[1] : "stubs/stubserver/server.properties");
		try {
			account.load(in);
		} finally {
			in.close();
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new TokenService(account));
		server.start();
		System.out.println("token service on http://127.0.0.1:" + port + "/ for user " + account.getProperty("user"));
	}

	public void handle(HttpExchange exchange) throws IOException {
		Map form = parse(read(exchange.getRequestBody()));
		String user = (String) form.get("user");
		boolean known = "authenticate".equals(form.get("function"))
				&& account.getProperty("user", "").equals(user)
				&& account.getProperty("password", "").equals(form.get("password"))
				&& account.getProperty("token", "").length() > 0;
		String answer = known ? "token=" + account.getProperty("token") : "error=authentication failed";
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " user=" + user
				+ " clientCode=" + form.get("clientCode") + " -> " + (known ? "token" : "refused"));
		byte[] body = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map parse(String body) throws IOException {
		Map form = new HashMap();
		String[] pairs = body.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) > 0) {
			buffer.write(chunk, 0, n);
		}
		return new String(buffer.toByteArray(), "UTF-8");
	}
}
