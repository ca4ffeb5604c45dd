/*
 * Reads and sets the JVM-wide default locale through java.util.Locale.
 */
package lingo;

import java.util.Locale;

public class DefaultLocaleAccessor implements LocaleAccessor {

	public void setLocale(Locale locale) {
		Locale.setDefault(locale);
	}
	
	public Locale getLocale() {
		return Locale.getDefault();
	}
}
