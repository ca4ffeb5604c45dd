/*
 * Applies log directory and language to a ClientSettings from launch parameters. It falls back to
 * environment variables when a parameter is absent.
 */
package applet.config;

import app.settings2.ClientSettings;
import app.settings2.SettingsObserver;
import app.settings2.Tagged;

import java.util.Map;

public class LogAndLanguageConfigurer implements SettingsObserver {

    private final Map params;
    private final LanguageValidator languageValidator;

    public LogAndLanguageConfigurer(Map params, LanguageValidator languageValidator) {
        this.params = params;
        this.languageValidator = languageValidator;
    }

    public void configure(ClientSettings s) {
        setLogDir(params, s);
        setLanguage(params, s);
    }

    private void setLogDir(Map params, ClientSettings s) {
        // The -logDir parameter wins; otherwise P5_LOGDIR is used, and if both are missing, null
        // goes to setLobbyName.
        String value = (String) params.get("-logDir");
        if (value == null) {
            value = System.getenv("P5_LOGDIR");
        }

        s.setLobbyName(value);
    }

    private void setLanguage(Map params, ClientSettings s) {
        String value = (String) params.get("-lang");
        if (value == null) {
            value = System.getenv("P5_LANG");
        }

        // If both sources are missing, the null value fails isSupported because new Locale(null)
        // throws inside the validator, so the language is left unchanged.
        if (languageValidator.isSupported(value))
            s.setLanguage(value);
    }

    public void update(Tagged e) {
        ClientSettings s = (ClientSettings) e;
        configure(s);
    }
}
