/*
 * Sets the client language from the LANGUAGE entry of the stored preferences file for the
 * settings' client code, but only when the LanguageValidator accepts the value.
 */
package applet.config;

import app.settings.SettingsBackedStorage;
import app.settings.SettingsStores;
import app.settings2.ClientSettings;
import app.settings2.SettingsObserver;
import app.settings2.Tagged;

public class LanguageConfigurer implements SettingsObserver {

	public LanguageConfigurer(LanguageValidator languages) {
		this.languages = languages;
	}

	public void configure(ClientSettings s) {
		// Any exception is swallowed and the language stays as it was. This includes the
		// NullPointerException from toLowerCase when LANGUAGE is absent.
		try {
			String value = readLanguage(s.getClientCode());

			if ( languages.isSupported(value) )
				s.setLanguage(value);
		} catch (Exception e) {

		}
	}

	private String readLanguage(String clientCode) {
		SettingsBackedStorage storage = new SettingsBackedStorage(SettingsStores.createTrimmingStore(), clientCode, "preferences.properties");
		return storage.getProperties().getProperty("LANGUAGE").toLowerCase();
	}

	public void update(Tagged e) {
		ClientSettings s = (ClientSettings) e;
		configure(s);
	}

	private LanguageValidator languages;
}
