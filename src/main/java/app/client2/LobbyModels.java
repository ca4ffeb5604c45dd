package app.client2;

import app.lobby5.LobbyId;
import app.poker.query.QueryTreeFactory;
import crash.report.CrashReporter;
import app.events5.ViewChangeListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the lobby models and the listeners of each lobby view.
 */
public class LobbyModels {
    /** The client settings */
    private QueryTreeFactory clientSettings;

    /**
     * The lobby selection
     */
    private LobbySelection lobbySelection;

    /**
     * The table context to be displayed by lobby
     */
    private LobbyModel tableModel;


    /**
     * The navigation model
     */
    private ConnectionStatusTracker navigationModel;

    /**
     * The error report class
     */
    private CrashReporter errorReporter;

    /**
     * The main model
     */
    private GameModel gameModel;

    private Map lobbyViews;

    /**
     * The constructor
     *
     * @param gameModel the main model
     * @param errorReporter the error reporter
     * @param clientSettings the client settings
     */
    public LobbyModels(GameModel gameModel, CrashReporter errorReporter, QueryTreeFactory clientSettings) {
        // The fields are set before initialize, because it builds the child models from them.
        this.gameModel = gameModel;
        this.errorReporter = errorReporter;
        this.clientSettings = clientSettings;
        initialize();
    }
    
    /**
     * @return the lobby selection
     */
    public LobbySelection getLobbySelection() {
        return lobbySelection;
    }

    public void showView(LobbyId lobby) {
        // Only the four ids registered in initialize have an entry; any other id gives null here
        // and the call throws NullPointerException.
        final CompositeListener stuff = (CompositeListener) lobbyViews.get(lobby);
        stuff.onOpen();
    }

    public void addViewListener(LobbyId lobby, ViewChangeListener listener) {
        // Same rule as showView: the id must be one of the four registered in initialize.
        final CompositeListener stuff = (CompositeListener) lobbyViews.get(lobby);
        stuff.addListener(listener);
    }

    public void hideView(LobbyId lobbyId) {
        final CompositeListener stuff = (CompositeListener) lobbyViews.get(lobbyId);
        stuff.onClose();
    }

    public void removeViewListener(LobbyId lobby, ViewChangeListener listener) {
        final CompositeListener stuff = (CompositeListener) lobbyViews.get(lobby);
        stuff.removeListener(listener);
    }

    public LobbyModel getLobbyModel() {
        return tableModel;
    }

    /**
     * @return the navigation model
     */
    public ConnectionStatusTracker getNavigationModel() {
        return navigationModel;
    }

    /**
     * Initializes the data
     */
    public void initialize() {
        // Every call builds fresh models and view listeners, so calling this again drops all
        // listeners added earlier.
        lobbySelection = new LobbySelection(errorReporter);
        tableModel = new LobbyModel(clientSettings, gameModel, errorReporter);
        // The tracker receives this object before lobbyViews is filled below.
        navigationModel = new ConnectionStatusTracker(this);

        lobbyViews = new HashMap();
        lobbyViews.put(LobbyId.QUICK_SEAT, new CompositeListener());
        lobbyViews.put(LobbyId.CASH_GAMES, new CompositeListener());
        lobbyViews.put(LobbyId.WAITING_LISTS, new CompositeListener());
        lobbyViews.put(LobbyId.SCHEDULED_TOURNAMENTS, new CompositeListener());
    }
}
