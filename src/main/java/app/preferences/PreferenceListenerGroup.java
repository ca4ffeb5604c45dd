/*
 * Broadcasts each preference callback to all registered listeners in registration order, so
 * UserPreferences needs to hold only this one listener. Listeners live in a copy-on-write list, so
 * each dispatch walks a snapshot: a listener may add or remove listeners, itself included, during
 * a callback without breaking the loop, and the change applies from the next dispatch.
 */
package app.preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class PreferenceListenerGroup implements PreferenceListener {
    /**
     * Duplicates are allowed: adding the same listener twice delivers each callback to it twice,
     * and remove drops only the first occurrence.
     */
    private List listeners = new CopyOnWriteArrayList();

    PreferenceListenerGroup() {

    }

    public void addListener(PreferenceListener preferenceListener) {
        listeners.add(preferenceListener);
    }

    public void removeListener(PreferenceListener preferenceListener) {
        listeners.remove(preferenceListener);
    }

    public void onSoundEnabledChanged(boolean soundEnabled) {
        // A listener that throws ends the loop, so listeners after it miss this change; the same
        // holds for every callback here.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onSoundEnabledChanged(soundEnabled);
        }

    }

    public void onHandEvalChanged(boolean handEval) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onHandEvalChanged(handEval);
        }
    }

    public void onDeckTypeChanged(DeckType deckType) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onDeckTypeChanged(deckType);
        }
    }

    public void onGameTableViewModeChanged(GameTableViewMode gameTableViewMode) {
        // Iterates over an ArrayList copy taken at call time, which, like the copy-on-write
        // iterators in the other methods, ignores listeners added or removed mid-dispatch.
        for (Iterator iterator = (new ArrayList(listeners)).iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onGameTableViewModeChanged(gameTableViewMode);
        }
    }

    public void onFocusOnActionChanged(boolean focusOnAction) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onFocusOnActionChanged(focusOnAction);
        }
    }

    public void onFreeToCheckChanged(boolean freeToCheck) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onFreeToCheckChanged(freeToCheck);
        }
    }

    public void onAnimationsChanged(boolean animationsEnabled) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onAnimationsChanged(animationsEnabled);
        }
    }

    public void onLanguageChanged(String language) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ((PreferenceListener) iterator.next()).onLanguageChanged(language);
        }
    }

}
