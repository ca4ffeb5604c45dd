/*
 * Creates the lobby filter panels for each sit-and-go game and view mode. Each create method asks
 * FilterViewBuilder for a FilterViewSpec and passes it, with a fixed name string and the
 * PersistableRegistry, to the matching panel class. Waiting views use SNG_WAITING_LIST as status
 * and running views use SNG_RUNNING_FINISHED. The factory also builds the waiting/running switch
 * panels from each pane's queue and running radio-button layouts, and offers two single-filter
 * shortcuts.
 */
package app.lobby.filter;

import app.action2.PersistableRegistry;
import app.context.ComponentBuilder;
import definitions.ConfigDefinitions;
import ui.dropdown.DropDownPane;
import filter.GameRules;
import filter.LobbyFilterType;
import app.lobby5.GameType;
import app.poker.query.QueryNodeData;

public class FilterViewFactory {

    private GameRules filterFactory;
    private ComponentBuilder resources;
    private ConfigDefinitions properties;
    private PersistableRegistry listener;
    private FilterViewBuilder builder;

    /**
     * The builder is created once here and shared by all create methods; it holds its own
     * references to filterFactory, properties and resources.
     */
    public FilterViewFactory(GameRules filterFactory, ComponentBuilder resources, ConfigDefinitions properties, PersistableRegistry listener) {
        this.filterFactory = filterFactory;
        this.resources = resources;
        this.properties = properties;
        this.listener = listener;
        builder = new FilterViewBuilder(filterFactory,this.properties, resources);
    }


    /**
     * Texas panels receive no extra query node; TexasHoldemFilterView adds TEXAS_HOLDEM itself.
     */
    public FilterListPanel createTexasRunning() {
        FilterViewSpec spec = builder.buildTexasRunningFilters();
        return new TexasHoldemFilterView(spec, resources, "SNGRealTexasFilterViewRunning", listener);
    }

    public FilterListPanel createTexasWaiting() {
        FilterViewSpec spec = builder.buildTexasWaitingFilters();
        return new TexasHoldemFilterView(spec, resources, "SNGRealTexasFilterViewWaiting", listener);
    }

    /**
     * The extra node handed to the Omaha view is the game type of the SEATS_ANY option. The seven
     * card and five card views receive the same node.
     */
    public FilterListPanel createOmahaWaiting() {
        FilterViewSpec spec = builder.buildOmahaFilters(QueryNodeData.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_OMAHA);
        return new OmahaFilterView(spec, filterFactory.getFilter(LobbyFilterType.SEATS_ANY).getGameType(), resources, "SNGRealOmahaFilterViewWaiting", listener);
    }

    public FilterListPanel createOmahaRunning() {
        FilterViewSpec spec = builder.buildOmahaFilters(QueryNodeData.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_OMAHA);
        return new OmahaFilterView(spec, filterFactory.getFilter(LobbyFilterType.SEATS_ANY).getGameType(), resources, "SNGRealOmahaFilterViewRunning",listener);
    }

    /**
     * Seven card running and waiting differ only in the status node, the category and the name
     * string.
     */
    public FilterListPanel createSevenCardRunning() {
        FilterViewSpec spec = builder.buildSevenCardFilters(QueryNodeData.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_7CS);
        return new SevenCardStudFilterView(spec, filterFactory.getFilter(LobbyFilterType.SEATS_ANY).getGameType(), resources, "SNGReal7CSFilterViewRunning", listener);
    }

    public FilterListPanel createSevenCardWaiting() {
        FilterViewSpec spec = builder.buildSevenCardFilters(QueryNodeData.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_7CS);
        return new SevenCardStudFilterView(spec, filterFactory.getFilter(LobbyFilterType.SEATS_ANY).getGameType(), resources, "SNGReal7CSFilterViewWaiting", listener);
    }


    public FilterListPanel createFiveCardRunning() {
        FilterViewSpec spec = builder.buildFiveCardFilters(QueryNodeData.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_5CD);
        return new FiveCardDrawFilterView(spec, filterFactory.getFilter(LobbyFilterType.SEATS_ANY).getGameType(), resources, "SNGReal5CDFilterViewRunning", listener);
    }

    public FilterListPanel createFiveCardWaiting() {
        FilterViewSpec spec = builder.buildFiveCardFilters(QueryNodeData.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_5CD);
        return new FiveCardDrawFilterView(spec, filterFactory.getFilter(LobbyFilterType.SEATS_ANY).getGameType(), resources, "SNGReal5CDFilterViewWaiting", listener);
    }


    /**
     * Play views take the game type of STAKES_PM_ANY as their extra node. PlayFilterView takes the
     * registry before the name string, unlike the other views.
     */
    public FilterListPanel createPlayRunning() {
        FilterViewSpec spec = builder.buildPlayFilters(QueryNodeData.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_PLAY);
        return new PlayFilterView(spec, filterFactory.getFilter(LobbyFilterType.STAKES_PM_ANY).getGameType(), resources, listener, "SNGPlayFilterViewRunning");
    }


    public FilterListPanel createPlayWaiting() {
        FilterViewSpec spec = builder.buildPlayFilters(QueryNodeData.SNG_WAITING_LIST, GameType.SNG_WAITING_PLAY);
        return new PlayFilterView(spec, filterFactory.getFilter(LobbyFilterType.STAKES_PM_ANY).getGameType(), resources, listener, "SNGPlayFilterViewWaiting");
    }

    /**
     * Built from the hold'em pane's queue and running radio-button layouts.
     */
    public FilterSwitchPanel createGameTypeDropdown() {
        return new FilterSwitchPanel(properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.queueRadioButton, properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.runningRadioButton, resources);
    }



     /**
      * Built from the Omaha pane's radio-button layouts.
      */
     public FilterSwitchPanel createSeatsDropdown() {
         return new FilterSwitchPanel(properties.lobbyDefs.lobby.sitAndGoPane.omahaPane.queueRadioButton, properties.lobbyDefs.lobby.sitAndGoPane.omahaPane.runningRadioButton, resources);
     }

     /**
      * Built from the seven card stud pane's radio-button layouts.
      */
     public FilterSwitchPanel createBuyinDropdown() {
         return new FilterSwitchPanel(properties.lobbyDefs.lobby.sitAndGoPane.sevenCardStudPane.queueRadioButton, properties.lobbyDefs.lobby.sitAndGoPane.sevenCardStudPane.runningRadioButton, resources);
     }

     /**
      * Built from the five card draw pane's radio-button layouts.
      */
     public FilterSwitchPanel createTournamentTypeDropdown() {
         return new FilterSwitchPanel(properties.lobbyDefs.lobby.sitAndGoPane.fiveCardDrawPane.queueRadioButton, properties.lobbyDefs.lobby.sitAndGoPane.fiveCardDrawPane.runningRadioButton, resources);
     }


    /**
     * Built from the play-money sit-and-go pane's radio-button layouts.
     */
    public FilterSwitchPanel createPlayModeDropdown() {
        return new FilterSwitchPanel(properties.lobbyDefs.lobby.playMoneyPane.sitAndGoPane.queueRadioButton, properties.lobbyDefs.lobby.playMoneyPane.sitAndGoPane.runningRadioButton, resources);
    }

    /**
     * Tournament-type filter for any drop-down; enabledTypes must hold at least ten
     * comma-separated flags.
     */
    public FilterSelector createFilter(final DropDownPane dropDownPane, final String enabledTypes) {
        return builder.buildTournamentTypeFilter(dropDownPane, enabledTypes);
    }

    /**
     * Waiting-form buy-in filter, with BUYIN_ANY listed first and selected.
     */
    public FilterSelector createFilter(final DropDownPane dropDownPane) {
        return builder.buildDefaultBuyinFilter(dropDownPane);
    }
}
