/*
 * Keeps UserPreferences in step with stored properties. Call setPropertyStore first, then load,
 * which reads the known preference keys, merges them into the live preferences through the
 * configured overrides, passes the leftover keys to the property store and only then subscribes to
 * changes. After that, each preference callback triggers save, which rebuilds the full property
 * set from the store's values plus the current preferences and hands it to storage.
 */
package app.preferences;

import app.action2.ActionListener;
import app.action2.PersistableRegistry;
import app.lobby5.LobbyConnection;
import app.log.Logger2;
import app.settings2.ClientSettings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class PreferencesManager implements ActionListener, PreferenceListener {
    private final UserPreferences preferences;
    private final PreferencesDefaults defaults;
    private final LobbyConnection storage;
    private ClientSettings clientSettings;
    private PersistableRegistry propertyStore;
    /**
     * Stays false until load finishes; save does nothing while it is false, so changes made during
     * loading are never written back.
     */
    private boolean loaded = false;

    public PreferencesManager(UserPreferences preferences, PreferencesDefaults defaults, LobbyConnection storage, ClientSettings clientSettings) {
        this.preferences = preferences;
        this.defaults = defaults;
        this.storage = storage;
        this.clientSettings = clientSettings;
    }

    public void onDeckTypeChanged(DeckType type) {
        save();
    }

    public void onSoundEnabledChanged(boolean enabled) {
        save();
    }

    public void onGameTableViewModeChanged(GameTableViewMode viewMode) {
        save();
    }

    public void onFocusOnActionChanged(boolean focusOnAction) {
        save();
    }

    public void onFreeToCheckChanged(boolean freeToCheck) {
        save();
    }

    public void onHandEvalChanged(boolean handEval) {
        save();
    }

    public void onAnimationsChanged(boolean animationsEnabled) {
        save();
    }

    public void onLanguageChanged(String string) {
        save();
    }

    public void load(Properties properties) {
        UserPreferences userPrefs = new UserPreferences();
        // Each key falls back to the live value when absent; for example, no SOUND_ENABLED with
        // sound currently on reads "true", so a missing key leaves that setting as it is.
        userPrefs.setDeckType(DeckType.fromString(properties.getProperty("DECKTYPE", preferences.getDeckType().toString())));
        // Known keys are removed from the caller's Properties so that only the remaining entries
        // reach the property store below.
        properties.remove("DECKTYPE");

        userPrefs.setGameTableViewMode(GameTableViewMode.fromString(properties.getProperty("GAMETABLE_VIEWMODE", preferences.getGameTableViewMode().toString())));
        properties.remove("GAMETABLE_VIEWMODE");

        userPrefs.setSoundEnabled(Boolean.valueOf(properties.getProperty("SOUND_ENABLED", String.valueOf(preferences.getSoundEnabled()))).booleanValue());
        properties.remove("SOUND_ENABLED");

        userPrefs.setFocusOnActionEnabled(Boolean.valueOf(properties.getProperty("FOCUS_ON_ACTION_ENABLED", String.valueOf(preferences.getFocusOnActionEnabled()))).booleanValue());
        properties.remove("FOCUS_ON_ACTION_ENABLED");

        userPrefs.setFreeToCheckEnabled(Boolean.valueOf(properties.getProperty("FREETOCHECK_ENABLED", String.valueOf(preferences.getFreeToCheckEnabled()))).booleanValue());
        properties.remove("FREETOCHECK_ENABLED");

        userPrefs.setHandEvalEnabled(Boolean.valueOf(properties.getProperty("HANDEVAL_ENABLED", String.valueOf(preferences.getHandEvalEnabled()))).booleanValue());
        properties.remove("HANDEVAL_ENABLED");

        userPrefs.setAnimationsEnabled(Boolean.valueOf(properties.getProperty("ANIMATIONS_ENABLED", String.valueOf(preferences.getAnimationsEnabled()))).booleanValue());
        properties.remove("ANIMATIONS_ENABLED");

        // Set before this manager subscribes, so this language change does not call save.
        preferences.setLanguage(clientSettings.getLanguage());
        // Merges into the live preferences, so their existing listeners hear each change, while
        // this manager is not yet one of them.
        defaults.applyOverrides(preferences, userPrefs);

        propertyStore.loadProperties(properties);
        propertyStore.addListener(this);
        // Registered only after the merge; calling load twice would register this twice, and each
        // change would then save twice.
        preferences.addListener(this);
        Logger2.getInstance().debug(this, "Loaded preferences.");
        loaded = true;
    }

    private Properties buildProperties() {
        // Stored values are copied first so that the fixed preference keys written next replace
        // any entries of the same name.
        Map storedAsMap = propertyStore.getValues();
        Map map = new HashMap(storedAsMap);
        Properties properties = new Properties();

        map.put("DECKTYPE", preferences.getDeckType().toString());
        map.put("SOUND_ENABLED", Boolean.toString(preferences.getSoundEnabled()));
        map.put("GAMETABLE_VIEWMODE", preferences.getGameTableViewMode().toString());
        map.put("FOCUS_ON_ACTION_ENABLED", Boolean.toString(preferences.getFocusOnActionEnabled()));
        map.put("FREETOCHECK_ENABLED", Boolean.toString(preferences.getFreeToCheckEnabled()));
        map.put("HANDEVAL_ENABLED", Boolean.toString(preferences.getHandEvalEnabled()));
        map.put("ANIMATIONS_ENABLED", Boolean.toString(preferences.getAnimationsEnabled()));
        // getLanguage must not return null here; load sets it from clientSettings before loaded
        // turns true. It is saved in lower case, so "EN" becomes "en".
        map.put("LANGUAGE", preferences.getLanguage().toLowerCase());

        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Every key and value must be a String, or the cast fails.
            properties.setProperty((String) entry.getKey(), (String) entry.getValue());
        }

        return properties;
    }

    public void setPropertyStore(PersistableRegistry propertyStore) {
        this.propertyStore = propertyStore;
    }

    public void save() {
        if (!loaded) {
            Logger2.getInstance().debug(this, "Trying to save the preferences without loading them first, not saving.");
            return;
        }
        storage.loadProperties(buildProperties());
        Logger2.getInstance().debug(this, "Saved preferences.");
    }

    public void flush() {
        save();
    }
}
