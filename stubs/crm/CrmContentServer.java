/*
 * Stand-in for the operator's CRM content web server, which serves the pictures of the lobby's
 * start pane (the links CRMIMAGES with imageid=UpperLeft|UpperRight|LowerLeft|LowerRight|Start|Cash|
 * Sitngo|Tour|Trial; app.startpane.PaneResource, linkmap.ImageLinkLoader, app.torratro.TorraTroPane).
 * It listens on 127.0.0.1 only and answers GET /crm/images/NAME.png with a plain 360x130 picture
 * that carries the NAME, drawn on the fly; every other path is 404.
 * Start: java -cp target/classes crm.CrmContentServer [port, default 8481]
 * Client: links CRMIMAGES/CRMLINKS in davinciconfig/links.xml, feature.startpane.crm.enabled=true.
 */
package crm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class CrmContentServer implements HttpHandler {

	private static final String PREFIX = "/crm/images/";
	private static final Color[] COLORS = { new Color(0x2f5d8a), new Color(0x3c7a4a), new Color(0x8a5a2f), new Color(0x6a3c7a) };

	public static void main(String[] args) throws IOException {
		System.setProperty("java.awt.headless", "true");
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8481;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new CrmContentServer());
		server.start();
		System.out.println("CRM content on http://127.0.0.1:" + port + PREFIX);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		System.out.println(exchange.getRequestMethod() + " " + path);
		if (!path.startsWith(PREFIX) || !path.endsWith(".png")) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String name = path.substring(PREFIX.length(), path.length() - ".png".length());
		byte[] png = picture(name);
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, png.length);
		OutputStream out = exchange.getResponseBody();
		out.write(png);
		out.close();
	}

	private static byte[] picture(String name) throws IOException {
		BufferedImage image = new BufferedImage(360, 130, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
		g.fillRect(0, 0, 360, 130);
		g.setColor(Color.WHITE);
		g.drawRect(4, 4, 351, 121);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
		g.drawString(name, 20, 60);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
		g.drawString("start pane picture (CRM stand-in)", 20, 90);
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		return bytes.toByteArray();
	}
}
