/*
 * Keeps credentials in a properties file read and written through a SettingsStore: every getter
 * reloads the file, and every setter loads it, changes one key and stores it again. The password
 * is stored encoded by a DecoderRegistry keyed with the username's bytes; the constructor keys it
 * from the stored username and save rekeys it with the username being saved. Remember flags
 * default to true when the file has no value, and the two enabling switches limit what save
 * writes.
 */
package credentials;

import app.log.Logger2;
import app.settings.SettingsStore;
import cipher.DecoderRegistry;
import cipher.Oea1Decoder;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class FileCredentialsStore
        implements CredentialsStore
{
    private final String charset = "UTF-8";
    private final CredentialsFile location;
    private final SettingsStore storage;

    private boolean saveUserEnabled;
    private boolean saveUserPwdEnabled;

    /**
     * Rebuilt in save; getPassword decodes with whichever key was set last.
     */
    private DecoderRegistry cipher;

    public FileCredentialsStore(CredentialsFile location, SettingsStore storage, boolean saveUserEnabled, boolean saveUserPwdEnabled)
    {
        this.location = location;
        this.storage = storage;

        this.saveUserEnabled = saveUserEnabled;
        this.saveUserPwdEnabled = saveUserPwdEnabled;

        cipher = createCipher(getUsername());
    }

    public void save(String username, String password)
    {
        cipher = createCipher(username);

        boolean isRememberPass = isRememberPassword();
        // Remembering the password implies remembering the username.
        boolean isRememberUser = isRememberUsername() || isRememberPass;

        // Example: saveUserEnabled true, saveUserPwdEnabled false and both remember flags true
        // write the username and an empty password.
        String persistedUsername = (saveUserEnabled || saveUserPwdEnabled) && isRememberUser ? username : "";
        String persistedPassword = saveUserPwdEnabled && isRememberPass ? encrypt(password) : "";

        setProperty("user", persistedUsername);
        // Two separate load and store rounds, one per key.
        setProperty("password", persistedPassword);
    }

    private DecoderRegistry createCipher(String username)
    {
        // If we cannot use UTF8, then we use the platform default encoding
        byte[] key = username.getBytes();

        try
        {
            // Replaces the platform-encoded fallback with UTF-8 bytes whenever that charset is
            // accepted.
            key = username.getBytes(charset);
        }
        catch (UnsupportedEncodingException ignore) { }

        return new DecoderRegistry(new Oea1Decoder(key));
    }

    public String getUsername()
    {
        return getProperty2("user", "");
    }

    public void setRememberUsername(boolean rememberUsername)
    {
        setFlag("remember_user", rememberUsername);
    }

    public boolean isRememberUsername()
    {
        // Boolean.valueOf is true only for "true" in any case, so any other stored text reads as
        // false.
        return Boolean.valueOf(getProperty2("remember_user", "true"));
    }

    private String encrypt(String password)
    {
        try
        {
            byte[] bytes = password.getBytes(charset);

            return cipher.encode(bytes);
        }
        catch (UnsupportedEncodingException bug)
        {
            // UTF-8 is always supported
            assert false;
        }

        // Reached only if UTF-8 encoding is refused.
        return null;
    }

    private String decrypt(String password)
    {
        String plainText = "";

        // Any decoding failure, such as an unreadable stored value, logs a warning and leaves the
        // result empty.
        try
        {
            byte[] bytes = cipher.decode(password);

            plainText = new String(bytes, charset);

        }
        catch (Exception expected)
        {
            Logger2.getInstance().warn(this, "Failed to restore credentials");
        }

        return plainText;
    }


    public String getPassword()
    {
        String password = getProperty2("password", "");

        return decrypt(password);
    }

    public void setRememberPassword(boolean rememberPassword)
    {
        setFlag("remember_password", rememberPassword);
    }

    public boolean isRememberPassword()
    {
        return Boolean.valueOf(getProperty2("remember_password", "true"));
    }


    // -----------------------------------------------------------------------
    //
    // Storage
    //
    // -----------------------------------------------------------------------

    private Properties loadProperties()
    {
        String path = location.getPath();
        return storage.load(path);
    }

    private void saveProperties(Properties properties)
    {
        String path = location.getPath();
        storage.store(properties, path, "Credentials");
    }

    private String getProperty2(String key, String defaultValue)
    {
        // Absent keys yield the given default.
        return loadProperties().getProperty(key, defaultValue);
    }

    private void setProperty(String key, String value)
    {
        Properties properties = loadProperties();
        properties.setProperty(key, value);
        saveProperties(properties);
    }

    private void setFlag(String key, boolean value)
    {
        setProperty(key, Boolean.toString(value));
    }
}
