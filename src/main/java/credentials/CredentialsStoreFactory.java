/*
 * Chooses the credentials store for a brand; a file-backed store shares the SettingsStore given
 * here.
 */
package credentials;

import app.settings.SettingsLocations;
import app.settings.SettingsStore;

public class CredentialsStoreFactory 
{
    private SettingsStore settings;

    public CredentialsStoreFactory(SettingsStore settings)
    {
        this.settings = settings;
    }

    // Falls back to a store that remembers nothing when no settings directory can be determined
    public CredentialsStore create(String brand, boolean saveUserEnabled, boolean saveUserPwdEnabled)
    {
        CredentialsFile location;
        try
        {
            String homeDir = SettingsLocations.getSettingsPath(brand);
            location = new CredentialsFile(homeDir);
        }
        catch(Exception e)
        {
            // Any exception while resolving the settings path or building the file path, such as
            // an empty directory, lands here.
            return new NullCredentialsStore();
        }

        return new FileCredentialsStore(location, settings, saveUserEnabled, saveUserPwdEnabled);
    }
}
