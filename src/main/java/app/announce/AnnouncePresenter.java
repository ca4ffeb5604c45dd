/*
 * Holds the text state for the announcement. The constructor subscribes to the tournament's events
 * and picks one of two state objects, and that choice is never changed later. getStatusText asks
 * the current state for its message. A TOURNAMENT_STARTED event calls begin on that state. Both
 * state classes read the shared tournament, clock and delay fields directly.
 */
package app.announce;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.Tournament2;
import tournament.model.TournamentStatus;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import lingo.MessageProvider;
import time.Interval;
import time.TimeFormatter;
import time.TimeFormatterImpl;

/** Represents the state of the table announcement frame. A small state
 * machine is used to provide the correct text at any time.
 */
public class AnnouncePresenter extends BaseController implements TournamentEventListener {

    /**
     * Package-visible so that StartsInState can read it directly.
     */
    Tournament2 tournament;
    private AnnounceState state;
    /**
     * One formatter, shared by both state classes, turns millisecond durations into text.
     */
    final TimeFormatter clock = new TimeFormatterImpl();
    /**
     * StartsInState uses this as the initial delay of a Swing Timer, so it is in milliseconds.
     */
    int delay;

    AnnouncePresenter(VisibilityListener listener, Tournament2 tournament,
                      int period, MessageProvider messages) {
        super(listener, messages);

        this.tournament = tournament;
        this.tournament.addListener(this);
        delay = period;
        // Only OPEN_UNREGISTRATION_CLOSED gives the "starts in" text. Every other status,
        // including null, gets the "since start" text.
        if (TournamentStatus.OPEN_UNREGISTRATION_CLOSED.equals(tournament.getState()))
            state = new StartsInState(this);
        else
            state = new SinceStartState(this);
    }

    public void onEvent(TournamentEvent event) {
        // Other event types are ignored. Each TOURNAMENT_STARTED event calls begin again; on
        // SinceStartState this does nothing.
        if (TournamentEventType.TOURNAMENT_STARTED.equals(event.getType()))
            state.begin();
    }

    public Interval getTimeLeft() {
        // The interval that SinceStartState formats as its duration.
        return tournament.getCurrentChipRange();
    }

    public String getStatusText() {
        return state.getMessage();
    }
}
