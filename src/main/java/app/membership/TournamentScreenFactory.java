/*
 * Assembles the tabbed tournament detail screens. Each factory method reads a GameInfoTabs layout
 * from the definitions, builds one component per tab, keys each by the layout's tab object, and
 * wraps the map in a TableTabsPanel. The sit-and-go and scheduled screens share a
 * ScheduledTournament model fed by the client session and the two settings providers. Their
 * TableTabsPanel also gets the lobby selection, fixed sets of game categories and types, and the
 * login controller. The blind-level screen instead registers its models on a ListenerSet so
 * tournament events reach them.
 */
package app.membership;

import app.client2.GameModel;

import app.context.ComponentBuilder;

import app.lobby.tour.ScheduledTournament;
import app.lobby.tour.TourDetailsAdapter;
import app.lobby.tour.TourDetailsPanel;
import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TournamentInfoPanel;

import app.lobby2.TournamentSource;

import app.login.LoginController;

import app.tabs.TableTabsPanel;

import app.tournament.lobby.PlayerListPanel;

import app.view2.ListTablePanel;
import app.view2.LobbyPanel;
import app.view2.ModelTablePanel;

import app.lobby5.GameCategory;
import app.lobby5.GameType;
import app.lobby5.LobbyConnection;

import time.Clock;

import crash.report.CrashReporter;

import definitions.ConfigDefinitions;

import lingo.MessageProvider;

import ui.results.LeaderboardPanel;
import ui.results.ResultsContainer;
import ui.results.ResultsPanel;
import ui.tabs2.GameInfoTabs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TournamentScreenFactory {

    /**
     * Handed to every LevelInfoProvider and AddonSettingsProvider built here.
     */
    private CrashReporter config;

    private ComponentBuilder viewFactory;

    /**
     * Clock given to each TournamentInfoPanel.
     */
    private final Clock tournamentRegistry;

    public TournamentScreenFactory(CrashReporter config, ComponentBuilder viewFactory,
        Clock tournamentRegistry) {
        this.config = config;
        this.viewFactory = viewFactory;
        this.tournamentRegistry = tournamentRegistry;
    }

    public TableTabsPanel createSitAndGoScreen(ConfigDefinitions defs, GameModel clientSession,
        LobbyConnection connection, LoginController loginModel) {
        // The sit-and-go screen uses the default-pane layout and has four tabs: info, players,
        // levels and prizes.
        GameInfoTabs tabsLayout = defs.lobbyDefs.lobby.tournamentsPane.defaultPane.tourInfo.tourInfoPane;
        PlayerListPanel playerListPanel = new PlayerListPanel(defs, tabsLayout, clientSession,
            viewFactory);
        // Registering on the display model is how the player list, model table and leaderboard
        // receive its changes.
        clientSession.getDisplayModel().addListener(playerListPanel);
        // Each screen gets its own pair of providers; both only read lobby rows and hold config.
        LevelInfoProvider levelInfoSource = new LevelInfoProvider(config);
        AddonSettingsProvider rebuySource = new AddonSettingsProvider(config);
        ScheduledTournament tournamentModel = new ScheduledTournament(clientSession,
            getTextBundle(), levelInfoSource, rebuySource);
        TourDetailsPanel tournamentInfoPanel = new TourDetailsPanel(viewFactory, defs, tabsLayout);
        TournamentInfoPanel tournamentView = new TournamentInfoPanel(tournamentInfoPanel, getTextBundle(), tournamentRegistry);
        TourDetailsPresenter infoPresenter = new TourDetailsPresenter(tournamentModel,
            tournamentInfoPanel, getTextBundle(), tournamentView);
        // Keys are the layout's tab objects, so each tab definition maps to the component shown
        // for it.
        Map<Object, Object> tabs = new HashMap<Object, Object>();
        ModelTablePanel modelTablePanel = new ModelTablePanel(clientSession, getTextBundle());
        LobbyPanel lobbyTablePanel = new LobbyPanel(tabsLayout, defs, modelTablePanel,
            clientSession, viewFactory);
        clientSession.getDisplayModel().addListener(modelTablePanel);
        LeaderboardPanel lbPanel = new LeaderboardPanel(clientSession);
        clientSession.getDisplayModel().addListener(lbPanel);
        ResultsContainer resultsPanel = new ResultsContainer(tabsLayout, defs, lbPanel,
            clientSession, viewFactory);
        tabs.put(tabsLayout.infoTab, infoPresenter);
        tabs.put(tabsLayout.playersTab, playerListPanel);
        tabs.put(tabsLayout.levelsTab, lobbyTablePanel);
        tabs.put(tabsLayout.prizesTab, resultsPanel);
        // Passes the SIT_AND_GO and TRIAL categories and the waiting sit-and-go game types. The
        // scheduled screen passes running types instead.
        TableTabsPanel tabList = new TableTabsPanel(tabs, clientSession.getLobbyModels().getLobbySelection(),
            setOf(new GameCategory[] { GameCategory.SIT_AND_GO, GameCategory.TRIAL }), setOf(new GameType[] { GameType.SNG_WAITING_PLAY,
                GameType.SNG_WAITING_REAL_5CD, GameType.SNG_WAITING_REAL_7CS, GameType.SNG_WAITING_REAL_OMAHA,
                GameType.SNG_WAITING_PLAY, GameType.SNG_WAITING_REAL_TEXAS }), tabsLayout.position, loginModel, viewFactory);
        // The players, levels and prizes panels, together with the connection's waiting-list
        // listener, go into a PairMembershipListener set as the tab listener.
        List membershipListeners = new ArrayList();
        membershipListeners.add(playerListPanel);
        membershipListeners.add(lobbyTablePanel);
        membershipListeners.add(resultsPanel);
        tabList.setTabListener(new PairMembershipListener(membershipListeners, connection.getWaitingListListener()));
        return tabList;
    }

    /**
     * Builds the info tab the same way as the sit-and-go screen, but it is the only tab and no tab
     * listener is set.
     */
    public TableTabsPanel createScheduledScreen(ConfigDefinitions defs, GameModel clientSession,
        LoginController loginModel) {
        GameInfoTabs tabsLayout = defs.lobbyDefs.lobby.tournamentsPane.defaultPane.tourInfo.tourInfoPane;
        LevelInfoProvider levelInfoSource = new LevelInfoProvider(config);
        AddonSettingsProvider rebuySource = new AddonSettingsProvider(config);
        ScheduledTournament tournamentModel = new ScheduledTournament(clientSession,
            getTextBundle(), levelInfoSource, rebuySource);
        TourDetailsPanel tournamentInfoPanel = new TourDetailsPanel(viewFactory, defs, tabsLayout);
        TournamentInfoPanel panel = new TournamentInfoPanel(tournamentInfoPanel, getTextBundle(), tournamentRegistry);
        TourDetailsPresenter infoPresenter = new TourDetailsPresenter(tournamentModel,
            tournamentInfoPanel, getTextBundle(), panel);
        Map<Object, Object> tabs = new HashMap<Object, Object>();
        tabs.put(tabsLayout.infoTab, infoPresenter);
        // Adds SCHEDULED to the categories and uses the scheduled play/real and running sit-and-go
        // game types.
        return new TableTabsPanel(tabs, clientSession.getLobbyModels().getLobbySelection(),
            setOf(new GameCategory[] { GameCategory.TRIAL, GameCategory.SCHEDULED,
                GameCategory.SIT_AND_GO }), setOf(new GameType[]{
                    GameType.SCHEDULED_PLAY,
                    GameType.SCHEDULED_REAL,
                    GameType.SNG_RUNNING_PLAY,
                    GameType.SNG_RUNNING_REAL_5CD,
                    GameType.SNG_RUNNING_REAL_7CS,
                    GameType.SNG_RUNNING_REAL_OMAHA,
                    GameType.SNG_RUNNING_REAL_TEXAS}), tabsLayout.position, loginModel, viewFactory);
    }

    public TableTabsPanel createBlindLevelScreen(ConfigDefinitions defs, GameModel gameModel,
        ListenerSet eventDispatcher, TournamentSource tournamentSource) {
        // Uses the specific-tour layout and a TourDetailsAdapter over the tournament source. The
        // adapter, results panel and list table are all added to eventDispatcher, so one event
        // reaches all three.
        Map<Object, Object> map = new HashMap<Object, Object>();
        GameInfoTabs tabs = defs.lobbyDefs.lobby.tournamentsPane.specificTour.tourInfoPane;
        TourDetailsAdapter model = new TourDetailsAdapter(tournamentSource, getTextBundle());
        eventDispatcher.addListener(model);
        TourDetailsPanel infoPanel = new TourDetailsPanel(viewFactory, defs,
            defs.lobbyDefs.lobby.tournamentsPane.specificTour.tourInfoPane);
        TournamentInfoPanel panel = new TournamentInfoPanel(infoPanel, getTextBundle(), tournamentRegistry);
        TourDetailsPresenter infoPresenter = new TourDetailsPresenter(model, infoPanel,
            getTextBundle(), panel);
        ResultsPanel resultsPanel = new ResultsPanel(tournamentSource);
        eventDispatcher.addListener(resultsPanel);
        ResultsContainer x = new ResultsContainer(tabs, defs, resultsPanel, gameModel, viewFactory);
        ListTablePanel listTablePanel = new ListTablePanel(tournamentSource, getTextBundle());
        eventDispatcher.addListener(listTablePanel);
        LobbyPanel lobbyTablePanel = new LobbyPanel(tabs, defs, listTablePanel, gameModel, viewFactory);
        map.put(tabs.infoTab, infoPresenter);
        map.put(tabs.prizesTab, x);
        map.put(tabs.levelsTab, lobbyTablePanel);
        // This TableTabsPanel gets no lobby selection, category or type sets, or login controller.
        return new TableTabsPanel(map, tabs.position, viewFactory);
    }

    /**
     * The arrays passed in are spread into the varargs, so each element becomes a set member;
     * duplicates collapse and order is not kept.
     */
    private static Set setOf(Object... items) {
        return new HashSet(Arrays.asList(items));
    }

    /**
     * All components here take their texts from the component builder's resources.
     */
    private MessageProvider getTextBundle() {
        return viewFactory.getResources();
    }

}
