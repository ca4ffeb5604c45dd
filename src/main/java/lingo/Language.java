/*
 * Describes one language by its code and country, and maps it to the path of its language
 * configuration file. The static methods read and set the current locale through a replaceable
 * accessor, which starts out as the JVM default locale.
 */
package lingo;

import java.util.Locale;

/**
 * Encapsulates information about a specific language.
 */

public class Language {

	private String languageCode;
	private Locale locale;

	/**
	 * Shared by all instances; after setProvider swaps it, later setCurrentLocale and
	 * getCurrentLocale calls go through the new accessor.
	 */
	private static LocaleAccessor provider = new DefaultLocaleAccessor();

	public static void setProvider(LocaleAccessor provider) {
		Language.provider = provider;
	}
	
	public static void setCurrentLocale(Locale locale) {
		provider.setLocale(locale);
	}
	
	public static Locale getCurrentLocale() {
		return provider.getLocale();
	}
	
	public Language(String languageCode, String country) {
		this.languageCode = languageCode;
		this.locale = new Locale(languageCode, country);
		// Checking here makes an unusable code fail while the Language is being built, not later
		// when it is used.
		verifyLocale(locale);
	}

	private void verifyLocale(Locale locale) {
		// to trigger exception if not a valid country code
		locale.getISO3Language();
		locale.getISO3Country();
	}
	
	public String getConfigPath() {
		// For example, language code "de" gives "davinciconfig/lang-de.xml".
		return "davinciconfig/lang-" + getLanguageCode() + ".xml";
	}

	public static String getDefaultConfigPath() {
		return "davinciconfig/lang-en.xml";
	}

	public String getLanguageCode() {
		return languageCode;
	}
	
	public Locale getLocale() {
		return locale;
	}
}
