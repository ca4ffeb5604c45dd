/*
 * Applet entry point that runs each BaseApplet lifecycle method on the Swing event dispatch thread
 * through invokeAndWait, so the calling thread blocks until that method finishes. Any exception is
 * wrapped once more in RuntimeException, including a failure from BaseApplet, which arrives as
 * InvocationTargetException.
 */
package testdriver.applet;

import java.applet.Applet;

import javax.swing.SwingUtilities;

public class Poker5Applet extends BaseApplet {

	/**
	 * Delegates to setHostApplet; it must run before init to change where configuration is read
	 * from.
	 */
	public void obfuscationReflectionSetLauncherApplet(Applet hostApplet) {

		super.setHostApplet(hostApplet);
	}

	public void init() {

		try {
			SwingUtilities.invokeAndWait(new Runnable() {

				public void run() {

					// Qualified super call so the Runnable invokes BaseApplet's init and not this
					// override again.
					Poker5Applet.super.init();
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void start() {

		try {
			SwingUtilities.invokeAndWait(new Runnable() {

				public void run() {

					Poker5Applet.super.start();
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void stop() {

		try {
			SwingUtilities.invokeAndWait(new Runnable() {

				public void run() {

					Poker5Applet.super.stop();
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void destroy() {

		try {
			SwingUtilities.invokeAndWait(new Runnable() {

				public void run() {

					Poker5Applet.super.destroy();
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
