/*
 * Drives the preferences manager with a dynamic proxy as its storage connection, so whatever the
 * manager hands to loadProperties is captured in a field. The tests check that nothing is handed
 * over before load. They check that a changed setting triggers a full write that includes keys the
 * manager does not own. They check that the written set restores the settings in a fresh manager,
 * and that a registered lobby checkbox writes its key when clicked.
 */
package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.action2.PersistableRegistry;
import app.lobby5.LobbyConnection;
import app.tabs.buttons.NamedCheckBox;
import app.settings2.ClientSettings;
import app.tabs.keys.PropertyMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.Test;

/** Preferences changed in the options dialog are written out whole and read back after a restart. */
public class PreferencesRoundTripTest {

    /**
     * Holds the last Properties passed to loadProperties, and stays null until the manager first
     * writes.
     */
    private Properties written;

    private LobbyConnection storage() {
        return (LobbyConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { LobbyConnection.class }, new InvocationHandler() {
                    // Every call returns null, so only methods with object or void results can go
                    // through this handler without an unboxing failure.
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("loadProperties")) {
                            // Only the method name is matched, and the argument is kept by
                            // reference.
                            written = (Properties) args[0];
                        }
                        return null;
                    }
                });
    }

    /**
     * Sets the registry before loading the given properties. The language "EN" set here appears as
     * "en" in the written set.
     */
    private PreferencesManager start(UserPreferences prefs, Properties stored) {
        ClientSettings settings = new ClientSettings();
        settings.setLanguage("EN");
        PreferencesManager manager = new PreferencesManager(prefs, new PreferencesDefaults(new PropertyMap()), storage(), settings);
        manager.setPropertyStore(new PersistableRegistry());
        manager.load(stored);
        return manager;
    }

    @Test
    public void nothingIsWrittenBeforeLoading() {
        ClientSettings settings = new ClientSettings();
        // Saving with no prior load writes nothing, so the field stays null.
        new PreferencesManager(new UserPreferences(), new PreferencesDefaults(new PropertyMap()), storage(), settings).save();
        assertNull(written);
    }

    @Test
    public void aChangedPreferenceIsSavedAndReadBack() {
        UserPreferences prefs = new UserPreferences();
        Properties stored = new Properties();
        stored.setProperty("SOUND_ENABLED", "true");
        stored.setProperty("LOBBY_PANEL_HEIGHT", "240"); // a key kept for another component
        start(prefs, stored);

        // There is no explicit save: each setter change reaches storage, since the assertions read
        // the written set right afterwards.
        prefs.setSoundEnabled(false);
        prefs.setDeckType(DeckType.FOUR_COLOR_DECK);

        assertEquals("false", written.getProperty("SOUND_ENABLED"));
        assertEquals("FOUR_COLOR_DECK", written.getProperty("DECKTYPE"));
        assertEquals("en", written.getProperty("LANGUAGE"));
        // The foreign key survives because the whole stored set is written back, not only the
        // known preferences.
        assertEquals("240", written.getProperty("LOBBY_PANEL_HEIGHT"));

        UserPreferences afterRestart = new UserPreferences();
        // Sound is set to true first, so reading false after load can only come from the restored
        // properties.
        afterRestart.setSoundEnabled(true);
        // The captured set is cloned so that the second manager's own writes do not change the set
        // it is loading from.
        start(afterRestart, (Properties) written.clone());
        assertFalse(afterRestart.getSoundEnabled());
        assertTrue(afterRestart.getDeckType().isFourColor());
    }

    @Test
    public void aLobbyFilterTheUserTicksIsSaved() {
        ClientSettings settings = new ClientSettings();
        settings.setLanguage("EN");
        PersistableRegistry registry = new PersistableRegistry();
        PreferencesManager manager = new PreferencesManager(new UserPreferences(), new PreferencesDefaults(new PropertyMap()), storage(), settings);
        manager.setPropertyStore(registry);
        manager.load(new Properties());
        NamedCheckBox hideFull = new NamedCheckBox(null, null, null, "HIDE_FULL", registry);
        // attachAll binds the checkbox to the registry the manager was given, so the click below
        // writes HIDE_FULL as true.
        registry.attachAll(hideFull);

        hideFull.doClick();

        assertEquals("true", written.getProperty("HIDE_FULL"));
    }
}
