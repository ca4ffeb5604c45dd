package app.client2;

import app.log.Logger2;
import app.records.SeatIndex;
import app.records.SittingState;
import crash.report.CrashReporter;
import app.events5.NoDuplicateEventListenerList;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import java.util.Arrays;
import javax.swing.event.EventListenerList;

/**
 * A class keeping the data regarding one seat at a table
 */
public class Seat {

    /**
     * A sentinel with no seat index and a null error reporter. addListener and removeListener
     * refuse it, so its listener list stays empty and fireEvent never reaches that reporter.
     */
    public static final Seat UNDEFINED = new Seat(SeatIndex.NONE, null);

    /**
     * The sitting state of this seat
     */
    private SittingState state;

    /**
     * The player that is in this seat; the null player when empty
     */
    private Player player;

    /**
     * The number of this seat
     * Readonly
     */
    private SeatIndex seatNumber;

    /**
     * Event Listeners of this seat
     */
    private EventListenerList listeners;

    /**
     * The error reporter
     */
    private CrashReporter errorReporter;

    /**
     * Constructor
     *
     * @param seatNumber    the number of this seat
     * @param errorReporter the error reporter
     */
    public Seat(SeatIndex seatNumber, CrashReporter errorReporter) {
        // resetFields only sets fields and fires nothing, so it can safely run before the reporter
        // is assigned.
        this.seatNumber = seatNumber;
        resetFields();
        this.errorReporter = errorReporter;
    }

    /**
     * Resets the seat, removing the player and setting the state to empty
     */
    private void resetFields() {
        player = NullPlayer.INSTANCE;
        state = SittingState.empty();
    }

    /**
     * Resets the seat and notifies the listeners
     */
    public void refresh() {
        // Both events fire even if the seat was already empty.
        resetFields();
        fireEvent(SeatEventType.SEAT_PLAYER_CHANGED);
        fireEvent(SeatEventType.SEAT_STATE_CHANGED);
    }

    /**
     * Sets the player for this seat and fires the appropriete event
     *
     * @param player the player to set
     */
    public void setPlayer(Player player) {
        // An empty seat holds NullPlayer.INSTANCE, never null; use refresh to clear the seat.
        if (player == null)
            throw new IllegalArgumentException("Should always set a real player.");
        this.player = player;
        // The player is linked to this seat before listeners hear about the change.
        this.player.setSeat(this);
        fireEvent(SeatEventType.SEAT_PLAYER_CHANGED);
    }

    /**
     * @return the player that occupies this seat
     */
    public Player getPlayer() {
        return player;
    }

    /**
     * Sets the player state on this seat and
     * fires the player state change event.
     *
     * @param state the new state
     */
    public void setState(SittingState state) {
        // Compared by identity, so an equal but distinct SittingState still fires the event.
        if(this.state != state) {
            this.state = state;
            fireEvent(SeatEventType.SEAT_STATE_CHANGED);
        }
    }

    /**
     * @return the player state on this seat
     */
    public SittingState getState() {
        return state;
    }

    /**
     * @return the number of this seat
     */
    public SeatIndex getSeatNumber() {
        return seatNumber;
    }

    /**
     * Adds the listener to the list
     *
     * @param listener the listener to add
     */
    public void addListener(SeatEventListener listener) {
        // equals is not overridden, so this is an identity check against the sentinel.
        if (UNDEFINED.equals(this)) {
            Logger2.getInstance().debug(this, "Adding a listener to an UNDEFINED_SEAT, dumping stacktrace and moving on: " + Arrays.toString(Thread.currentThread().getStackTrace()));
            return;
        }
        // The list is created lazily on first use.
        if (listeners == null) {
            listeners = new NoDuplicateEventListenerList();
        }
        listeners.add(SeatEventListener.class, listener);
    }

    /**
     * Removes the listener from the list
     *
     * @param listener the listener to remove
     */
    public void removeListener(SeatEventListener listener) {
        if (UNDEFINED.equals(this)) {
            Logger2.getInstance().debug(this, "Removing a listener from an UNDEFINED_SEAT, dumping stacktrace and moving on: " + Arrays.toString(Thread.currentThread().getStackTrace()));
            return;
        }
        if (listeners == null) {
            listeners = new NoDuplicateEventListenerList();
        }
        listeners.remove(SeatEventListener.class, listener);
    }

    /**
     * Launches an event
     * of the given type
     *
     * @param type the type of event to launch
     */
    public void fireEvent(SeatEventType type) {
        if (listeners == null) {
            listeners = new NoDuplicateEventListenerList();
        }
        Object[] listeners = this.listeners.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            try {
                if (listeners[i] == SeatEventListener.class) {
                    ((SeatEventListener) listeners[i + 1]).onEvent(new SeatEvent(seatNumber, type));
                }
            } catch (Exception e) {
                Logger2.getInstance().exception(e);
                errorReporter.reportException("Seat listener exception", e, false);
            }
        }
    }
}
