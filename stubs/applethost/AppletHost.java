/*
 * Stand-in for a browser's Java applet host (no applet host is served): it shows the root
 * Launcher applet in a frame, gives it its parameters through an AppletStub and calls init and
 * start, as the plugin did. Closing its window is leaving the page: the host calls stop and then
 * destroy, as a browser does, and the process ends. The parameters are read from a properties
 * file with the keys of client.properties (connection.host, login.mode, ...); the code base is the
 * class directory that holds Launcher, where the resources (config.zip) lie.
 * The plugin ran trusted applets under a security manager that granted them everything; the host
 * installs such a manager (on Java 18+ start the JVM with -Djava.security.manager=allow).
 * Usage: java -Djava.security.manager=allow -cp <classes>:<deps> applethost.AppletHost client.properties [width height]
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.Permission;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class AppletHost implements AppletStub, AppletContext {

	private final Properties parameters;
	private final URL codeBase;
	private final Applet applet;
	private final Map streams = new HashMap();

	AppletHost(Properties parameters, URL codeBase, Applet applet) {
		this.parameters = parameters;
		this.codeBase = codeBase;
		this.applet = applet;
	}

	public static void main(String[] args) throws Exception {
		Properties parameters = new Properties();
		InputStream in = new FileInputStream(args.length > 0 ? args[0] : "client.properties");
		try {
			parameters.load(in);
		} finally {
			in.close();
		}
		int width = args.length > 2 ? Integer.parseInt(args[1]) : 1000;
		int height = args.length > 2 ? Integer.parseInt(args[2]) : 720;

		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkPermission(Permission perm, Object context) {
			}
		});

		// The root applet lives in the default package, so it is loaded by name.
		Class launcherClass = Class.forName("Launcher");
		final Applet launcher = (Applet) launcherClass.newInstance();
		URL codeBase = launcherClass.getProtectionDomain().getCodeSource().getLocation();
		AppletHost host = new AppletHost(parameters, codeBase, launcher);
		launcher.setStub(host);

		final Frame frame = new Frame("Applet host");
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Like init and start, stop and destroy run on the host's own thread, not on the event thread.
				new Thread("applet host") {
					public void run() {
						launcher.stop();
						launcher.destroy();
						frame.dispose();
						System.exit(0);
					}
				}.start();
			}
		});
		frame.add(launcher);
		frame.setSize(width, height);
		frame.setVisible(true);
		frame.validate();

		// Like the plugin, init and start run on the host's own thread, not on the event thread.
		launcher.init();
		launcher.start();
		frame.validate();
	}

	// AppletStub

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return parameters.getProperty(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		applet.setSize(width, height);
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return name != null && name.equals(parameters.getProperty("name")) ? applet : null;
	}

	public Enumeration getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println("[applet host] show document " + url + " in " + target);
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(url.toURI());
			}
		} catch (Exception e) {
			System.out.println("[applet host] cannot open " + url + ": " + e);
		}
	}

	public void showStatus(String status) {
		System.out.println("[applet host] status: " + status);
	}

	public void setStream(String key, InputStream stream) throws IOException {
		if (stream == null) {
			streams.remove(key);
		} else {
			streams.put(key, stream);
		}
	}

	public InputStream getStream(String key) {
		return (InputStream) streams.get(key);
	}

	public Iterator getStreamKeys() {
		return streams.keySet().iterator();
	}
}
