/*
 * Holds the client-wide services passed to the constructor and uses them on each build call to
 * wire up a new tournament screen. build creates the shared room state, the status header, the
 * lobby presenter, the blind-level tabs, the loading overlay, the reconnect dialog, the players
 * list and the tables list. It links the players presenter to the tables controller and gathers
 * everything in a TournamentPanel wrapped by a TournamentScreen. The presenter, tabs, players-list
 * and tables-list views are all added into the status panel's container, which is the tournament
 * panel's window. Every object made in build is new per call; only the constructor's services are
 * shared between builds.
 */
package lobby.tournament;

import app.lobby.RequestRouter;
import app.lobby.LobbyController;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TourLobbyPresenter;
import app.client2.GameModel;
import app.client3.ClientContextView;
import definitions.ConfigDefinitions;
import app.settings2.ClientSettings;
import app.lobby5.LobbyConnection;
import app.context.ComponentBuilder;
import app.callback.ActivatableFactory;
import app.milania.WindowManager;
import app.membership.TournamentScreenFactory;
import app.membership.ListenerSet;
import app.sessions.SessionId;
import app.ui.playerslist.PlayersListView;
import app.ui.playerslist.PlayerListState;
import app.ui.playerslist.PlayersListPresenter;
import timers.TimerScheduler;
import timers.SwingTimerFactory;
import lobby.tables.TableContext;
import lobby.tables.TablesTableModel;
import lobby.tables.PlayersTableModel;
import lobby.tables.TablesListPanel;
import lobby.tables.TablesListController;
import app.tabs.TableTabsPanel;
import ui.reconnect.ReconnectDialog;

public class TournamentControllerFactory {

    private ClientContextView clientContext;
    private ConfigDefinitions definitions;
    private GameModel gameModel;
    private ClientSettings settings;
    private LobbyController lobbyController;
    private LobbyConnection lobbyConnection;
    private ComponentBuilder componentBuilder;
    private ActivatableFactory activatableFactory;
    private WindowManager windowManager;
    private RequestRouter requestRouter;


    public TournamentControllerFactory(ClientContextView clientContext, ConfigDefinitions definitions,
                                GameModel gameModel, ClientSettings settings, LobbyController lobbyController,
                                LobbyConnection lobbyConnection, ComponentBuilder componentBuilder, ActivatableFactory activatableFactory,
                                WindowManager windowManager,RequestRouter requestRouter) {
        this.clientContext = clientContext;
        this.definitions = definitions;
        this.gameModel = gameModel;
        this.settings = settings;
        this.lobbyController = lobbyController;
        this.lobbyConnection = lobbyConnection;
        this.componentBuilder = componentBuilder;
        this.activatableFactory = activatableFactory;
        this.windowManager = windowManager;
        this.requestRouter = requestRouter;
    }

    /**
     * One roomPanel is shared by the tabs screen and the TournamentPanel, so both read the same
     * room. The screen gets its activatable only at the end, because activatableFactory.create needs the
     * finished screen. Until then the screen uses a no-op.
     */
    public TournamentView build(Action2 action, SessionId sessionId) {

        // Starts empty. It gets a room only through TournamentPanel.setRoom, so the tabs screen
        // sees null until then.
        TournamentRoomPanel roomPanel = new TournamentRoomPanel(componentBuilder.getResources());
        StatusPanel statusPanel = new StatusPanel(componentBuilder,definitions);
        TournamentScreenFactory screenFactory = new TournamentScreenFactory(clientContext.getConnection(),
                                                                        componentBuilder,
                                                clientContext.getMessageBus());
        // The tabs screen gets this set, and TournamentPanel forwards every room event into the
        // same set.
        ListenerSet listenerSet = new ListenerSet();
        // The presenter gets a Swing timer factory made for this screen, while the connection,
        // message bus, router and lobby controller are shared services.
        TourLobbyPresenter presenter = TourLobbyPresenter.create(gameModel,
                                                                lobbyConnection,
                                                                new SwingTimerFactory(),
                                                                componentBuilder,clientContext.getMessageBus(),requestRouter,lobbyController);
        presenter.rebuild(definitions,false);
        TableTabsPanel tabsPanel = screenFactory.createBlindLevelScreen(definitions,gameModel,listenerSet,roomPanel);
        // The overlay built here becomes the screen's root component: TournamentScreen adds the
        // tournament panel into it and puts the reconnect dialog on top.
        LoadingPanel loadingPanel = new LoadingPanel(componentBuilder,definitions);
        ReconnectDialog reconnectDialog = new ReconnectDialog(componentBuilder);
        // TournamentScreen's constructor sets this dialog invisible again, so it stays hidden
        // until onDismiss shows it.
        reconnectDialog.show(definitions,false);
        PlayersListView playersView  =  new PlayersListView(settings.getSupervisorLabel(),componentBuilder,definitions,gameModel);
        // The state object is created here and used only by this players presenter.
        PlayerListState playersState = new PlayerListState();
        PlayersListPresenter playersPresenter = new PlayersListPresenter(playersView,playersState,
                                                            componentBuilder.getResources(),
                                                            new TimerScheduler(),
                                                            lobbyConnection,
                                                            gameModel.getTableManager(),lobbyController);
        TableContext tableContext = new TableContext();
        // Both table models are passed to the tables panel and to the controller, so the
        // controller's updates reach the same models the panel draws.
        TablesTableModel tablesModel = new TablesTableModel();
        PlayersTableModel playersModel = new PlayersTableModel();
        TablesListPanel tablesPanel = new TablesListPanel(componentBuilder,definitions,gameModel,tablesModel,playersModel);
        TablesListController tablesController = new TablesListController(tableContext,tablesPanel,componentBuilder.getResources(),
                                                    windowManager, lobbyConnection,
                                                    gameModel,tablesModel,playersModel,lobbyController);
        // Registering the tables controller here lets it react to the players presenter's events.
        playersPresenter.addListener(tablesController);
        // tablesController is also passed as the TournamentListener, so it is the listener that
        // TournamentPanel registers with the game model's table manager and notifies in setRoom.
        TournamentPanel tournamentPanel = new TournamentPanel(roomPanel,statusPanel,presenter,
                                                    tabsPanel,playersPresenter,tablesController,
                                                    gameModel,
                                                    listenerSet,
                                                    componentBuilder.getResources());

        TournamentScreen screen = new TournamentScreen(tournamentPanel,loadingPanel,reconnectDialog,
                                                                        sessionId,action,gameModel);
        // The cast needs the presenter's window to be a TourLobbyPanel, otherwise
        // ClassCastException. The four views are placed in the status panel, which is what
        // TournamentPanel.getComponent returns.
        statusPanel.getContainer().add(((TourLobbyPanel)presenter.getWindow()).getContainer());
        statusPanel.getContainer().add(tabsPanel.getContainer());
        statusPanel.getContainer().add(playersView.getContainer());
        statusPanel.getContainer().add(tablesPanel.getContainer());
        screen.setListener(activatableFactory.create(sessionId,screen));
        return screen;
    }
}
