package app.client2;

import app.log.Logger2;
import crash.report.CrashReporter;
import app.events5.LobbyEvent;
import app.events5.LobbyEventListener;
import app.events5.LobbyEventType;
import app.events5.NoDuplicateEventListenerList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.swing.event.EventListenerList;

/**
 * Stores which players are watched and which cash games and tours there is registered players on
 */
public class StarPlayerRepository {
    /**
     * Listeners for the StarPlayerRepository
     */
    private EventListenerList listeners = new NoDuplicateEventListenerList();

    /**
     * tours with registered players
     */
    private List tours;

    /**
     * cash games with registered players
     */
    private List milaNia;

    /**
     * players that are watched
     */
    private Set players;

    /**
     * players that have been announced to be there
     */
    private Set announcedPlayers;

    /**
     * The error report system
     */
    private CrashReporter errorReporter;

    /**
     * Constructor
     * Sets up the repository
     *
     * @param errorReporter the error reporter
     */
    public StarPlayerRepository(CrashReporter errorReporter) {
        this.errorReporter = errorReporter;
        // These are lists, not sets, so the same tour or cash game can be held several times, and
        // adds and removes count copies.
        tours = new ArrayList();
        milaNia = new ArrayList();
        // These are sets, so a name is stored once however often it is added.
        players = new HashSet();
        announcedPlayers = new HashSet();
    }

    /**
     * Clear the cash games list
     */
    public void clearMilaNia() {
        // Clears without firing any events, unlike removeTalroTix.
        milaNia.clear();
    }

    /**
     * Clear the tours list
     */
    public void clearTours() {
        // Clears without firing any events, unlike removeTour.
        tours.clear();
    }

    /**
     * @param tour the tour name
     * @return true if the list of watched
     * tours contains the given tour name
     */
    public boolean hasTour(String tour) {
        return tours.contains(tour);
    }

    /**
     * Adds a new tour to the list of watched tours
     * and launches an event
     *
     * @param tour the new tour
     *             to add
     */
    public void addTour(String tour) {
        // Checked before adding, so TOUR_ADDED fires only for the first copy. For example, adding
        // "A" twice fires one event.
        boolean hasTour = hasTour(tour);
        tours.add(tour);

        if (!hasTour) {
            final LobbyEvent event = new LobbyEvent(LobbyEventType.TOUR_ADDED);
            event.setText(tour);

            fireEvent(event);
        }
    }

    /**
     * Removes a tour from the list of watched tours
     * and launches the event
     *
     * @param tour the tour to remove
     */
    public void removeTour(String tour) {
        // List.remove drops one copy, and TOUR_REMOVED fires only once none are left. For example,
        // after two adds the first remove is silent and the second fires.
        tours.remove(tour);

        if (!hasTour(tour)) {
            final LobbyEvent event = new LobbyEvent(LobbyEventType.TOUR_REMOVED);
            event.setText(tour);

            fireEvent(event);
        }
    }

    /**
     * @param talroTix the id of the talroTix
     * @return true if the list of cash games contains
     * the given cash game
     */
    public boolean hasTalroTix(Long talroTix) {
        return milaNia.contains(talroTix);
    }

    /**
     * Adds a cash game to the list of watched cash games
     * and launches an event
     *
     * @param talroTix the talroTix to add
     */
    public void addTalroTix(Long talroTix) {
        // Follows the same first-copy rule as addTour.
        boolean hasTalroTix = hasTalroTix(talroTix);
        milaNia.add(talroTix);

        if (!hasTalroTix) {
            final LobbyEvent event = new LobbyEvent(LobbyEventType.TALROTIX_ADDED);
            event.setAmount(talroTix);
            fireEvent(event);
        }
    }

    /**
     * Removes a cash game from the list of watched cash games
     * and launches the event
     *
     * @param talroTix the cash game to remove
     */
    public void removeTalroTix(Long talroTix) {
        // A Long argument selects remove(Object), so this removes by value, not by index.
        // TALROTIX_REMOVED fires only when no copy remains.
        milaNia.remove(talroTix);

        if (!hasTalroTix(talroTix)) {
            final LobbyEvent event = new LobbyEvent(LobbyEventType.TALROTIX_REMOVED);
            event.setAmount(talroTix);

            fireEvent(event);
        }
    }

    /**
     * @param name the player name
     * @return true if the list of watched players
     * contains the given player name
     */
    public boolean hasPlayer(String name) {
        return players.contains(name);
    }

    /**
     * Adds a player to the list of watched players
     * and launches the event
     *
     * @param name      the new player to add
     * @param announced true to also announce the player once
     */
    public void addPlayer(String name, boolean announced) {
        // PLAYER_ADDED fires on every call, even for a name that is already watched.
        players.add(name);
        final LobbyEvent event = new LobbyEvent(LobbyEventType.PLAYER_ADDED);
        event.setMessage(name);

        fireEvent(event);

        // PLAYER_ANNOUNCED fires at most once per name; announcedPlayers is never cleared here, so
        // a later announced add of the same name is silent.
        if (!announcedPlayers.contains(name) && announced) {
            announcedPlayers.add(name);
            final LobbyEvent event2 = new LobbyEvent(LobbyEventType.PLAYER_ANNOUNCED);
            event2.setMessage(name);

            fireEvent(event2);
        }
    }

    /**
     * Adds a listener to this class
     *
     * @param listener the listener to add
     */
    public void addListener(LobbyEventListener listener) {
        listeners.add(LobbyEventListener.class, listener);
    }

    /**
     * Removes a listener from this class
     *
     * @param listener the listener to remove
     */
    public void removeListener(LobbyEventListener listener) {
        listeners.remove(LobbyEventListener.class, listener);
    }

    /**
     * Fires and event that is sent to this class
     *
     * @param event the event to send
     */
    protected void fireEvent(LobbyEvent event) {
        Object[] listeners = this.listeners.getListenerList();
        // Walks the listener pairs from the end, newest first. A failing listener is logged and
        // reported, and the rest still run.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            try {
                if (listeners[i] == LobbyEventListener.class) {
                    ((LobbyEventListener) listeners[i + 1]).onEvent(event);
                }
            } catch (Exception e) {
                Logger2.getInstance().exception(e);
                errorReporter.reportException("StarPlayer listener exception", e, false);
            }
        }
    }

    /**
     * @return a string representation of this class
     */
    public String toString() {
        StringBuffer retStr = new StringBuffer();

        retStr.append("STAR PLAYER REPOSITORY:\n");

        // players is a HashSet, so names print in no fixed order.
        for (Iterator iterator = players.iterator(); iterator.hasNext(); ) {
            String playerName = (String) iterator.next();

            retStr.append("   PLAYER: " + playerName + '\n');
        }

        for (Iterator iterator = milaNia.iterator(); iterator.hasNext(); ) {
            Long tableName = (Long) iterator.next();

            retStr.append("   TABLE: " + tableName + '\n');
        }

        for (Iterator iterator = tours.iterator(); iterator.hasNext(); ) {
            String tourName = (String) iterator.next();

            retStr.append("   TOURS: " + tourName + '\n');
        }

        return retStr.toString();
    }
}
