/*
 * Checks a one-time move from an old properties source into a credentials store and a shared
 * preferences store. The credentials files live in a temporary folder. The test also checks which
 * old keys are kept, which are dropped, and that current values are not overwritten.
 */
package app.preferences2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.settings.FileSettingsStore;
import credentials.CredentialsFile;
import credentials.FileCredentialsStore;
import events.Configurable;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

/**
 * The old per-install file moves once: the user and password into the credentials store (which
 * gives the password back as typed), the allowed preferences into the shared store.
 */
public class PreferencesMigratorTest {

    /**
     * A Configurable over a plain Properties. getProperties hands out a clone, so a caller changes
     * the stored values only through setProperties.
     */
    private static class Store implements Configurable {
        Properties properties = new Properties();
        public Properties getProperties() { return (Properties) properties.clone(); }
        public void setProperties(Properties prop) { properties = prop; }
    }

    @Test
    public void oldLoginAndPreferencesAreMovedOnce() throws Exception {
        File dir = Files.createTempDirectory("migrate").toFile();
        // The credentials file and the settings store both write under the same temporary folder.
        FileCredentialsStore credentials = new FileCredentialsStore(new CredentialsFile(dir.getPath()),
                new FileSettingsStore(dir.getPath(), false), true, true);
        Store shared = new Store();
        shared.properties.setProperty("SOUND_ENABLED", "true"); // the current setting wins
        Store old = new Store();
        old.properties.setProperty("user", "olduser");
        old.properties.setProperty("password", "oldpw");
        old.properties.setProperty("SOUND_ENABLED", "false");
        old.properties.setProperty("DECKTYPE", "FOUR_COLOR_DECK");
        // WINDOW_X is not among the keys carried over, so it must be absent from the shared store
        // afterwards.
        old.properties.setProperty("WINDOW_X", "10");

        new PreferencesMigrator(shared, credentials, old).migrate();

        assertEquals("olduser", credentials.getUsername());
        assertEquals("oldpw", credentials.getPassword());
        // Remember-password is read back from the store after the migration and is expected to be
        // on.
        assertTrue(credentials.isRememberPassword());
        assertEquals("true", shared.properties.getProperty("SOUND_ENABLED"));
        assertEquals("FOUR_COLOR_DECK", shared.properties.getProperty("DECKTYPE"));
        assertEquals(null, shared.properties.getProperty("WINDOW_X"));
        // The old source ends up empty, which is what keeps the move from being repeated.
        assertTrue(old.properties.isEmpty());
    }
}
