/*
 * Abstracts where the current locale is kept, so callers read and set it the same way whatever
 * backs it.
 */
package lingo;

import java.util.Locale;

public interface LocaleAccessor {

	void setLocale(Locale locale);
	
	Locale getLocale();
	
}
