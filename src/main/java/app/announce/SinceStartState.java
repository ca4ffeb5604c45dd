/*
 * Formats the "since start" message with the duration of the presenter's getTimeLeft interval.
 * begin does nothing, so this state never turns the frame off by itself.
 */
package app.announce;

import lingo.Message;
import lingo.TranslationKey;

// Used unless unregistration is closed; shows the time since the start
class SinceStartState implements AnnounceState {
    final AnnouncePresenter presenter;

    SinceStartState(AnnouncePresenter presenter) {
        this.presenter = presenter;
    }

    public void begin() {
    }

    public String getMessage() {
        // The parameter is added to a copy, not to the message that translate returns.
        Message message = presenter.translate(TranslationKey.TABLE_TOURNAMENT_ANNOUNCE_SINCE_START).copy();
        message.addParam(presenter.clock.formatDuration(presenter.getTimeLeft().getMillis()));
        return message.format();
    }

}
