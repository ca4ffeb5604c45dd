/*
 * Holds the language codes listed in the config XML and answers whether a string is both a usable
 * Locale language and in that list. The list is read once, at construction, by a SAX parser
 * feeding LanguageXmlHandler. On any parse failure an error is logged and the set is empty, so
 * every later check fails.
 */
package applet.config;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.log.Logger2;

public class LanguageValidator {

	private final Set languages;
	private final Logger2 log;

	public LanguageValidator(final InputStream is, final Logger2 log) {
		this.log = log;
		languages = loadLanguages(is);
	}

	public boolean isSupported(String str) {
		return isValidLocale(str) && isListed(str);
	}

	/**
	 * getISO3Language throws MissingResourceException for a code with no three-letter form, which
	 * counts as invalid. new Locale(null) throws NullPointerException, so null is rejected too.
	 * The empty string passes the Locale checks and is rejected by the length test.
	 */
	private boolean isValidLocale(String str) {
		try {
			Locale l = new Locale(str);
			l.getISO3Language();
		} catch (Exception e) {
			return false;
		}
		return str.length() > 0;
	}

	private boolean isListed(String str) {
		return languages.contains(str);
	}

	private Set loadLanguages(final InputStream is) {
	    final SAXParserFactory spf = SAXParserFactory.newInstance();
	    try {
	        // External entities are not needed to read the language list
	        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        SAXParser saxParser = spf.newSAXParser();
	        LanguageXmlHandler handler = new LanguageXmlHandler(this);
	        saxParser.parse(is, handler);
	        return handler.getLanguageCodes();
	    } catch (Exception e) {
	        log.error("There was an error when reading the available languages.");
	    }
	    return new HashSet();
	}
}
