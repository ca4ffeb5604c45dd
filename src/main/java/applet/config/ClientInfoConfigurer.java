package applet.config;

import app.preferences2.PreferencesMigrator;
import app.settings2.ClientSettings;
import app.settings2.SettingsObserver;
import app.settings2.Tagged;

public class ClientInfoConfigurer implements SettingsObserver {

    /**
     * Uses the save-user and save-password values, which ClientSettingsConfigurer sets and is
     * registered before this.
     */
    public void configure(ClientSettings s) {
    	PreferencesMigrator.migrateSettings(s.getClientCode(), s.isSaveUserEnabled(), s.isSaveUserPwdEnabled());
    }

    public void update(Tagged e) {
        ClientSettings s = (ClientSettings)e;
        configure(s);
    }
}
