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

/**
 * Assembles a complete tournament screen from shared lobby collaborators. A new set of panels and
 * presenters is built per call.
 */
public class TournamentControllerFactory {

    private ClientContextView resources;
    private ConfigDefinitions model;
    private GameModel session;
    private ClientSettings config;
    private LobbyController eventBus;
    private LobbyConnection navigator;
    private ComponentBuilder host;
    private ActivatableFactory layout;
    private WindowManager tournaments;
    private RequestRouter chat;


    public TournamentControllerFactory(ClientContextView resources, ConfigDefinitions model,
                                GameModel session, ClientSettings config, LobbyController eventBus,
                                LobbyConnection navigator, ComponentBuilder host, ActivatableFactory layout,
                                WindowManager tournaments,RequestRouter chat) {
        this.resources = resources;
        this.model = model;
        this.session = session;
        this.config = config;
        this.eventBus = eventBus;
        this.navigator = navigator;
        this.host = host;
        this.layout = layout;
        this.tournaments = tournaments;
        this.chat = chat;
    }

    /**
     * One roomPanel is shared by the tabs screen and the TournamentPanel, so both read the same
     * room. The screen gets its activatable only at the end, because layout.create needs the
     * finished screen. Until then the screen uses a no-op.
     */
    public TournamentView build(Action2 action, SessionId sessionId) {

        TournamentRoomPanel roomPanel = new TournamentRoomPanel(host.getResources());
        StatusPanel statusPanel = new StatusPanel(host,model);
        TournamentScreenFactory screenFactory = new TournamentScreenFactory(resources.getConnection(),
                                                                        host,
                                                resources.getMessageBus());
        ListenerSet listenerSet = new ListenerSet();
        TourLobbyPresenter presenter = TourLobbyPresenter.create(session,
                                                                navigator,
                                                                new SwingTimerFactory(),
                                                                host,resources.getMessageBus(),chat,eventBus);
        // Initialised before its view is cast and added to the status panel below.
        presenter.rebuild(model,false);
        TableTabsPanel tabsPanel = screenFactory.createBlindLevelScreen(model,session,listenerSet,roomPanel);
        LoadingPanel loadingPanel = new LoadingPanel(host,model);
        ReconnectDialog reconnectDialog = new ReconnectDialog(host);
        // The dialog is shown here, but TournamentScreen's constructor hides it again until
        // onDismiss.
        reconnectDialog.show(model,false);
        PlayersListView playersView  =  new PlayersListView(config.getSupervisorLabel(),host,model,session);
        PlayerListState playersState = new PlayerListState();
        PlayersListPresenter playersPresenter = new PlayersListPresenter(playersView,playersState,
                                                            host.getResources(),
                                                            new TimerScheduler(),
                                                            navigator,
                                                            session.getTableManager(),eventBus);
        TableContext tableContext = new TableContext();
        TablesTableModel tablesModel = new TablesTableModel();
        PlayersTableModel playersModel = new PlayersTableModel();
        TablesListPanel tablesPanel = new TablesListPanel(host,model,session,tablesModel,playersModel);
        TablesListController tablesController = new TablesListController(tableContext,tablesPanel,host.getResources(),
                                                    tournaments, navigator,
                                                    session,tablesModel,playersModel,eventBus);
        // Lets the tables list react to events from the players list presenter.
        playersPresenter.addListener(tablesController);
        TournamentPanel tournamentPanel = new TournamentPanel(roomPanel,statusPanel,presenter,
                                                    tabsPanel,playersPresenter,tablesController,
                                                    session,
                                                    listenerSet,
                                                    host.getResources());

        TournamentScreen screen = new TournamentScreen(tournamentPanel,loadingPanel,reconnectDialog,
                                                                        sessionId,action,session);
        // The presenter's view must be a TourLobbyPanel or the cast throws. Swing stacks children
        // by add order, and the earliest added is drawn on top, so reordering these four lines
        // changes overlap.
        statusPanel.getContainer().add(((TourLobbyPanel)presenter.getWindow()).getContainer());
        statusPanel.getContainer().add(tabsPanel.getContainer());
        statusPanel.getContainer().add(playersView.getContainer());
        statusPanel.getContainer().add(tablesPanel.getContainer());
        screen.setListener(layout.create(sessionId,screen));
        return screen;
    }
}
