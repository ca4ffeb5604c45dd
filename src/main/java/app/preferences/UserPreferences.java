/*
 * Holds the current preference values and tells registered listeners when one changes. Each setter
 * except setLanguage compares the new value with the stored one and, only when they differ, stores
 * it and then notifies through the listener group, so listeners reading getters see the new value
 * and repeated sets cost nothing. A fresh instance starts with the DEFAULT deck, the NORMAL view,
 * every flag on and no language.
 */
package app.preferences;

public class UserPreferences {
    private DeckType deckType = DeckType.DEFAULT;
    private GameTableViewMode gameTableViewMode = GameTableViewMode.NORMAL;
    private boolean soundEnabled = true;
    private boolean focusOnActionEnabled = true;
    private boolean freeToCheckEnabled = true;
    private boolean handEvalEnabled = true;
    private boolean animationsEnabled = true;
    /**
     * Each instance owns its own group, so listeners of one preference set never hear changes made
     * to another, such as the temporary sets built during defaults or loading.
     */
    private PreferenceListenerGroup listeners = new PreferenceListenerGroup();
    private String language;

    public UserPreferences() {

    }

    public void addListener(PreferenceListener preferenceListener) {
        listeners.addListener(preferenceListener);
    }

    public void removeListener(PreferenceListener preferenceListener) {
        listeners.removeListener(preferenceListener);
    }

    public void setDeckType(DeckType deckType) {
        if (deckType != this.deckType) {
            this.deckType = deckType;
            listeners.onDeckTypeChanged(deckType);
        }
    }

    public DeckType getDeckType() {
        return deckType;
    }

    public void setGameTableViewMode(GameTableViewMode gameTableViewMode) {
        if (gameTableViewMode != this.gameTableViewMode) {
            this.gameTableViewMode = gameTableViewMode;
            listeners.onGameTableViewModeChanged(gameTableViewMode);
        }
    }

    public GameTableViewMode getGameTableViewMode() {
        return gameTableViewMode;
    }

    /**
     * Notification happens after the field is set; a listener that calls setSoundEnabled again
     * with the same value returns at once, so there is no loop.
     */
    public void setSoundEnabled(boolean soundEnabled) {
        if (soundEnabled != this.soundEnabled) {
            this.soundEnabled = soundEnabled;
            listeners.onSoundEnabledChanged(soundEnabled);
        }
    }

    public void setHandEvalEnabled(boolean handEvalEnabled) {
         if (this.handEvalEnabled != handEvalEnabled) {
             this.handEvalEnabled = handEvalEnabled;
             listeners.onHandEvalChanged(handEvalEnabled);
         }
    }

    public boolean getSoundEnabled() {
        return soundEnabled;
    }

    public boolean getFocusOnActionEnabled() {
        return focusOnActionEnabled;
    }

    public void setFocusOnActionEnabled(boolean focusOnActionEnabled) {
        if (focusOnActionEnabled != this.focusOnActionEnabled) {
            this.focusOnActionEnabled = focusOnActionEnabled;
            listeners.onFocusOnActionChanged(focusOnActionEnabled);
        }
    }

    public boolean getFreeToCheckEnabled() {
        return freeToCheckEnabled;
    }

    /**
     * Unlike the other setters, this always notifies, even when the language is unchanged, so each
     * call makes a listening PreferencesManager save.
     */
    public void setLanguage(String language) {
        this.language = language;
        listeners.onLanguageChanged(language);
    }

    public void setFreeToCheckEnabled(boolean freeToCheckEnabled) {
        if (this.freeToCheckEnabled != freeToCheckEnabled) {
            this.freeToCheckEnabled = freeToCheckEnabled;
            listeners.onFreeToCheckChanged(freeToCheckEnabled);
        }
    }

    public boolean getHandEvalEnabled() {
        return handEvalEnabled;
    }

    public boolean getAnimationsEnabled() {
        return animationsEnabled;
    }

    public void setAnimationsEnabled(boolean enabled) {
        if (animationsEnabled != enabled) {
            animationsEnabled = enabled;
            listeners.onAnimationsChanged(enabled);
        }
    }

    public String getLanguage() {
        // Null until setLanguage is first called.
        return language;
    }
}
