/*
 * Listener that ignores every preference change: each of the eight callbacks returns at once, so
 * it can be passed wherever a PreferenceListener is required but no reaction is wanted.
 */
package app.preferences;

public class NullPreferenceListener implements PreferenceListener {
    public void onSoundEnabledChanged(boolean soundEnabled) {

    }

    public void onDeckTypeChanged(DeckType deckType) {

    }

    public void onGameTableViewModeChanged(GameTableViewMode gameTableViewMode) {

    }

    public void onFocusOnActionChanged(boolean focusOnAction) {

    }

    public void onAnimationsChanged(boolean value) {

    }

    public void onHandEvalChanged(boolean handEval) {

    }

    public void onFreeToCheckChanged(boolean freeToCheck) {

    }

    public void onLanguageChanged(String language) {

    }
}
