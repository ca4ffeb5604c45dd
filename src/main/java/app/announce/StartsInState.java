/*
 * Formats the "starts in" message with the duration of the tournament's chip range for players.
 * begin, which the presenter calls on TOURNAMENT_STARTED, starts a single-shot Swing timer. After
 * presenter.delay milliseconds that timer deactivates the presenter through HideWindowListener.
 */
package app.announce;

import lingo.Message;
import lingo.TranslationKey;

import javax.swing.Timer;

// Used once unregistration is closed; hides the frame a while after the start
class StartsInState implements AnnounceState {
    /**
     * Null until begin runs; each call to begin creates a new timer.
     */
    private Timer timer;

    final AnnouncePresenter presenter;

    StartsInState(AnnouncePresenter presenter) {
        this.presenter = presenter;
    }

    public void begin() {
        HideWindowListener listener = new HideWindowListener(this);
        // The delay of 0 between repeats has no effect, because the timer fires only once after
        // its initial delay.
        timer = new Timer(0, listener);
        timer.setInitialDelay(presenter.delay);
        timer.setRepeats(false);
        timer.start();
    }

    public String getMessage() {
        // The parameter is added to a copy of the translated message.
        Message message = presenter.translate(TranslationKey.TABLE_TOURNAMENT_ANNOUNCE_STARTS_IN).copy();
        message.addParam(presenter.clock.formatDuration(presenter.tournament.getChipRangeForPlayers().getMillis()));
        return message.format();
    }

}
