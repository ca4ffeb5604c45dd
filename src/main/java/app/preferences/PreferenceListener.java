package app.preferences;

/**
 * One callback per preference; onFocus receives the new deck type.
 */
public interface PreferenceListener {
    void onSoundEnabledChanged(boolean z);

    void onFocus(DeckType deckType);

    void onGameTableViewModeChanged(GameTableViewMode gameTableViewMode);

    void onFocusOnActionChanged(boolean z);

    void onFreeToCheckChanged(boolean z);

    void onHandEvalChanged(boolean z);

    void onAnimationsChanged(boolean z);

    void onLanguageChanged(String str);
}
