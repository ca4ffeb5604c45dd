/*
 * Stand-in for the operator's report-receiving web service: the URL of the client setting
 * link.exceptionReportUrl, to which crash and problem reports are sent
 * (crash.report.CrashReporter -> ReportSender / ProblemReporter -> app.http2.BugReporter, a GET
 * with function=reportBug, message, stacktrace, clientCode, build, uptime, javaVersion, os, data1..3).
 * It listens on 127.0.0.1 only, prints each report's parameters (one line each, decoded) to stdout
 * and answers 200 "OK".
 * Start: java -cp target/classes reportreceiver.ReportReceiver [port, default 8480]
 * Client: link.exceptionReportUrl=http://127.0.0.1:8480/report and debug.httpErrorReporting=true
 */
package reportreceiver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportReceiver implements HttpHandler {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new ReportReceiver());
		server.start();
		System.out.println("report receiver on http://127.0.0.1:" + port + "/");
	}

	public void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = read(exchange.getRequestBody());
		StringBuilder out = new StringBuilder();
		out.append(new SimpleDateFormat("HH:mm:ss").format(new Date())).append(' ')
				.append(exchange.getRequestMethod()).append(' ').append(exchange.getRequestURI().getPath()).append('\n');
		append(out, query);
		append(out, body);
		synchronized (System.out) {
			System.out.print(out);
			System.out.flush();
		}
		byte[] answer = "OK".getBytes("UTF-8");
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream os = exchange.getResponseBody();
		os.write(answer);
		os.close();
	}

	private static void append(StringBuilder out, String params) throws IOException {
		if (params == null || params.length() == 0) {
			return;
		}
		String[] pairs = params.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			String key = eq < 0 ? pairs[i] : pairs[i].substring(0, eq);
			String value = eq < 0 ? "" : URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8");
			out.append("  ").append(URLDecoder.decode(key, "UTF-8")).append(" = ")
					.append(value.replace("\n", "\n      ")).append('\n');
		}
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
