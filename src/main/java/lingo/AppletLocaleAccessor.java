/*
 * Reads and sets the locale of the given applet, so a locale change applies to that component
 * rather than to the JVM-wide default.
 */
package lingo;

import java.util.Locale;

import javax.swing.JApplet;

/** LocaleAccessor for application living in an applet */

public class AppletLocaleAccessor implements LocaleAccessor {

	private JApplet applet;
	
	public AppletLocaleAccessor(JApplet applet) {
		this.applet = applet;
	}
	
	public void setLocale(Locale locale) {
		applet.setLocale(locale);
	}

	public Locale getLocale() {
		return applet.getLocale();
	}

}
