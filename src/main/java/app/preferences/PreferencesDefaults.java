/*
 * Turns client configuration flags into preference values in two ways: getDefaults builds a fresh
 * UserPreferences from the default flags, and applyOverrides merges a source set into a target,
 * keeping the target's value wherever the matching override flag is true. Each flag is read as
 * text through config.get and parsed with Boolean.valueOf, so only "true" in any letter case
 * counts as true, and a missing or other value counts as false.
 */
package app.preferences;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;

public class PreferencesDefaults {
    private PropertyMap config;

    public PreferencesDefaults(PropertyMap keyValuePropertyMap) {
        config = keyValuePropertyMap;
    }

    /**
     * Language is left null, because no flag for it is read here.
     */
    public UserPreferences getDefaults() {
        UserPreferences userPreferences = new UserPreferences();

        // Setters on the new instance notify only its own empty listener group, and they skip
        // values equal to the field defaults; for example, a false four-colour flag leaves DEFAULT
        // untouched.
        userPreferences.setDeckType(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOURCOLORDECK_ENABLED_DEFAULT)).booleanValue() ? DeckType.FOUR_COLOR_DECK : DeckType.DEFAULT);
        // The avatar flag picks the view mode: true gives NORMAL, and false or missing gives
        // PLATES; POKER_X never comes from defaults.
        userPreferences.setGameTableViewMode(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_AVATAR_ENABLED_DEFAULT)).booleanValue() ? GameTableViewMode.NORMAL : GameTableViewMode.PLATES);
        userPreferences.setSoundEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_SOUND_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setFocusOnActionEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOCUS_ON_ACTION_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setFreeToCheckEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FREETOCHECK_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setHandEvalEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_HANDEVAL_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setAnimationsEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_ANIMATIONS_ENABLED_DEFAULT)).booleanValue());

        return userPreferences;
    }

    /**
     * Writes into target, not source. For each setting, a true override flag keeps target's
     * current value; otherwise source's value is copied into target. E.g. sound flag true, target
     * sound on, source sound off: sound stays on. Setters on target notify its listeners of each
     * value that changes.
     */
    public void applyOverrides(UserPreferences target, UserPreferences source) {
        // Language is not among the merged settings; the order here is the order in which target
        // listeners hear of changes.
        target.setGameTableViewMode(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_AVATAR_ENABLED_OVERRIDE_USER)).booleanValue() ? target.getGameTableViewMode() : source.getGameTableViewMode());
        target.setDeckType(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOURCOLORDECK_OVERRIDE_USER)).booleanValue() ? target.getDeckType() : source.getDeckType());
        target.setSoundEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_SOUND_ENABLED_OVERRIDE_USER)).booleanValue() ? target.getSoundEnabled() : source.getSoundEnabled());
        target.setFocusOnActionEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOCUS_ON_ACTION_ENABLED_OVERRIDE_USER)).booleanValue() ? target.getFocusOnActionEnabled() : source.getFocusOnActionEnabled());
        target.setFreeToCheckEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FREETOCHECK_ENABLED_OVERRIDE_USER)).booleanValue() ? target.getFreeToCheckEnabled() : source.getFreeToCheckEnabled());
        target.setHandEvalEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_HANDEVAL_ENABLED_OVERRIDE_USER)).booleanValue() ? target.getHandEvalEnabled() : source.getHandEvalEnabled());
        target.setAnimationsEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_ANIMATIONS_ENABLED_OVERRIDE_USER)).booleanValue() ? target.getAnimationsEnabled() : source.getAnimationsEnabled());
    }
}
