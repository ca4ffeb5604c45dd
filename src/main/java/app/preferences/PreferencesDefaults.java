package app.preferences;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;

/**
 * Reads preference defaults and per-setting override flags from the client configuration.
 */
public class PreferencesDefaults {
    private PropertyMap config;

    public PreferencesDefaults(PropertyMap keyValuePropertyMap) {
        config = keyValuePropertyMap;
    }

    /**
     * A missing value, or one other than "true", reads as false. The avatar flag gives NORMAL when
     * true and PLATES otherwise, so POKER_X is never a default.
     */
    public UserPreferences getDefaults() {
        UserPreferences userPreferences = new UserPreferences();

        userPreferences.setDeckType(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOURCOLORDECK_ENABLED_DEFAULT)).booleanValue() ? DeckType.FOUR_COLOR_DECK : DeckType.DEFAULT);
        userPreferences.setGameTableViewMode(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_AVATAR_ENABLED_DEFAULT)).booleanValue() ? GameTableViewMode.NORMAL : GameTableViewMode.PLATES);
        userPreferences.setSoundEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_SOUND_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setFocusOnActionEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOCUS_ON_ACTION_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setFreeToCheckEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FREETOCHECK_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setHandEvalEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_HANDEVAL_ENABLED_DEFAULT)).booleanValue());
        userPreferences.setAnimationsEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_ANIMATIONS_ENABLED_DEFAULT)).booleanValue());

        return userPreferences;
    }

    /**
     * Writes into from, not onto. For each setting, a true override flag keeps from's current
     * value; otherwise onto's value is copied into from. E.g. sound flag true, from sound on, onto
     * sound off: sound stays on. Setters on from notify its listeners of each value that changes.
     */
    public void applyOverrides(UserPreferences from, UserPreferences onto) {
        from.setGameTableViewMode(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_AVATAR_ENABLED_OVERRIDE_USER)).booleanValue() ? from.getGameTableViewMode() : onto.getGameTableViewMode());
        from.setDeckType(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOURCOLORDECK_OVERRIDE_USER)).booleanValue() ? from.getDeckType() : onto.getDeckType());
        from.setSoundEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_SOUND_ENABLED_OVERRIDE_USER)).booleanValue() ? from.getSoundEnabled() : onto.getSoundEnabled());
        from.setFocusOnActionEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FOCUS_ON_ACTION_ENABLED_OVERRIDE_USER)).booleanValue() ? from.getFocusOnActionEnabled() : onto.getFocusOnActionEnabled());
        from.setFreeToCheckEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_FREETOCHECK_ENABLED_OVERRIDE_USER)).booleanValue() ? from.getFreeToCheckEnabled() : onto.getFreeToCheckEnabled());
        from.setHandEvalEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_HANDEVAL_ENABLED_OVERRIDE_USER)).booleanValue() ? from.getHandEvalEnabled() : onto.getHandEvalEnabled());
        from.setAnimationsEnabled(Boolean.valueOf(config.get(ClientProperty.LOBBY_PREFERENCES_ANIMATIONS_ENABLED_OVERRIDE_USER)).booleanValue() ? from.getAnimationsEnabled() : onto.getAnimationsEnabled());
    }
}
