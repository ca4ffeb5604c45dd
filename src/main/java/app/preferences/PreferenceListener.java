/*
 * UserPreferences calls these through its listener group only after storing a new value, so
 * implementations that read the getters see that value; PreferencesManager answers every callback
 * by saving.
 */
package app.preferences;

/**
 * One callback per preference; onDeckTypeChanged receives the new deck type.
 */
public interface PreferenceListener {
    void onSoundEnabledChanged(boolean soundEnabled);

    void onDeckTypeChanged(DeckType deckType);

    void onGameTableViewModeChanged(GameTableViewMode gameTableViewMode);

    void onFocusOnActionChanged(boolean focusOnAction);

    void onFreeToCheckChanged(boolean freeToCheck);

    void onHandEvalChanged(boolean handEval);

    void onAnimationsChanged(boolean animationsEnabled);

    void onLanguageChanged(String language);
}
