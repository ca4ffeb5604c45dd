/*
 * Adapts tournament events to a ChangeListener2 by turning each event type into one fixed callback
 * on the wrapped table, passing along typed arguments taken from the event. Types without a case
 * are logged as warnings and otherwise dropped. Equality follows the wrapped table, so two
 * adapters around the same table count as the same listener.
 */
package app.client2;

import app.listener.ChangeListener2;
import app.i18n.Credits;
import app.log.Logger2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;

public class TableEventListener implements TournamentEventListener {
    private final ChangeListener2 table;
    private final Logger2 log;

    /**
     * Uses the shared logger; the second constructor lets a different logger be supplied.
     */
    public TableEventListener(ChangeListener2 table) {
        this(table, Logger2.getInstance());
    }

    public TableEventListener(ChangeListener2 table, Logger2 log) {
        this.table = table;
        this.log = log;
    }

    public void onEvent(TournamentEvent event) {
        switch (event.getType()) {
            case PLAYER_MOVED:
                // Arguments are read by position and cast, so an event with missing or differently
                // typed arguments throws here.
                table.onRangeChanged((Integer) event.getArguments()[0], (Integer) event.getArguments()[1]);
                break;
            case BREAK_ENDED:
                table.onFinish();
                break;
            case BREAK_IS_UPCOMING:
                table.onInit();
                break;
            case ADDON_IS_UPCOMING:
                table.onRefresh();
                break;
            case ADDON_STARTED:
                table.onStop();
                break;
            case ADDON_ENDED:
                table.onReset();
                break;
            case ADDON_PERFORMED:
                table.onKeyChanged((String) event.getArguments()[0]);
                break;
            case REBUY_PERIOD_ENDED:
                table.onResume();
                break;
            case REBUY_PERFORMED:
                // Expects a String at index 0 and a Credits at index 1.
                table.onNamedRemoved((String) event.getArguments()[0], (Credits) event.getArguments()[1]);
                break;
            case BREAK_STARTED:
                table.onTimeChanged((Long) event.getArguments()[0]);
                break;
            case TOURNAMENT_FINISHED:
                table.onPause();
                break;
            case GENERAL_CHANGE:
                // ignored
                break;
            default:
                // Reached by any type without its own case; nothing is forwarded to the table.
                log.warn(this, "An old-style event (" + event.getType() + ") was not converted to the new listener architecture.");
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final TableEventListener that = (TableEventListener) o;

        // this listener is only equal to other listeners on the same table
        if (table != null ? !this.table.equals(that.table) : that.table != null) {
            return false;
        }

        return true;
    }

    /**
     * Hashes the table the same way equals compares it, with 0 for a null table.
     */
    public int hashCode() {
        return table != null ? table.hashCode() : 0;
    }
}
