package app.client2;

import app.lobby5.GameCategory;
import app.lobby5.GameType;
import app.log.Logger2;
import crash.report.CrashReporter;
import app.events5.NoDuplicateEventListenerList;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;
import javax.swing.event.EventListenerList;

/**
 * Models the current lobby selection.
 */
public class LobbySelection {
    /**
     * The listeners for the LobbySelection
     */
    private EventListenerList listeners = new NoDuplicateEventListenerList();

    /**
     * The view of the lobby
     */
    private GameType subView = GameType.NULL;

    /**
     * The lobby selected by player
     */
    private GameCategory selectedLobby = GameCategory.NULL;

    /**
     * The error reporter
     */
    private CrashReporter errorReporter;

    /**
     * Constructor
     *
     * @param errorReporter the error reporter
     */
    public LobbySelection(CrashReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    /**
     * Set the selected lobby of player.
     *
     * @param lobbyId the selected lobby type.
     */
    public void setSelectedLobby(GameCategory lobbyId) {
        // Compared by identity, so an event fires only when the reference changes; setting the
        // current value again is silent.
        if (selectedLobby != lobbyId) {
            selectedLobby = lobbyId;
            fireEvent(ViewType.LOBBY_TOP_VIEW);
        }
    }

    /**
     * Sets the game type that must be displayed.
     *
     * @param type the game type
     */
    public void setSubView(GameType type) {
        // Same change-only rule. subView must stay non-null, because the is…View queries call it
        // directly.
        if (subView != type) {
            subView = type;
            fireEvent(ViewType.LOBBY_SUB_VIEW);
        }
    }

    /** @return the lobby to display.*/
    public GameType getSubView() {
        return subView;
    }


    /** @return the lobby that was selected by player.*/
    public GameCategory getSelectedLobby() {
        return selectedLobby;
    }

    /** @return true if is player in subview is cash games.*/
    public boolean isCashView() {
        return subView.isCash();
    }

    /** @return true if is player in subview is sngs.*/
    public boolean isSngView() {
        return subView.isSng();
    }

    /** @return true if is player in subview is sng waiting lists.*/
    public boolean isSngWaitingView() {
        return subView.isSngWaiting();
    }

    /** @return true if is player in subview is scheduled tournaments.*/
    public boolean isScheduledView() {
        return subView.isScheduled();
    }

    /** @return true if is player in subview is running sngs or scheduled tournaments.*/
    public boolean isScheduledOrSngRunningView() {
        // True for both scheduled tournaments and running sngs.
        return subView.isScheduled() || subView.isSngRunning();
    }

    public boolean isTorraTro() {
        // Calls equals on the constant, so a null selection just gives false.
        return GameCategory.QUICK_SEAT.equals(selectedLobby);
    }

    /**
     * Adds a listener to this class
     *
     * @param listener the listener to add
     */
    public void addListener(ViewEventListener listener) {
        listeners.add(ViewEventListener.class, listener);
    }

    /**
     * Removes a listener from this class
     *
     * @param listener the listener to remove
     */
    public void removeListener(ViewEventListener listener) {
        listeners.remove(ViewEventListener.class, listener);
    }

    /**
     * Launches an event
     *
     * @param type the type of event to launch
     */
    public void fireEvent(ViewType type) {
        Object[] listeners = this.listeners.getListenerList();
        // Walks the listener pairs from the end, newest first. A failing listener is logged and
        // reported, and the rest still run.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            try {
                if (listeners[i] == ViewEventListener.class) {
                    ((ViewEventListener) listeners[i + 1]).onLoaded(new ViewEvent(type));
                }
            } catch (Exception e) {
                Logger2.getInstance().exception(e);
                errorReporter.reportException("LobbySelections istener exception", e, false);
            }
        }
    }

    /**
     * @return a string representation of the model
     */
    public String toString() {
        return "LobbySelection[LobbySubView: " + subView + ", selected lobby: " + selectedLobby + "]";
    }
}
