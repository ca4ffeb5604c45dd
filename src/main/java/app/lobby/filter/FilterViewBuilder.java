/*
 * Assembles the filter drop-downs for each sit-and-go lobby view and bundles them, with a query
 * status node and a table category, into a FilterViewSpec. Options come from GameRules by
 * LobbyFilterType and layouts from the lobby definitions in ConfigDefinitions. Each builder
 * creates FilterSelector objects in display order and picks a default for each one. Buy-in and
 * seats filters have a waiting form that adds and selects an any option, and a running form
 * without it. The tournament-type list is trimmed by a comma-separated flag string taken from the
 * client constants.
 */
package app.lobby.filter;

import app.context.ComponentBuilder;
import definitions.ClientProperty;
import definitions.ConfigDefinitions;
import ui.dropdown.DropDownPane;
import filter.GameRules;
import filter.GameFilterList;
import filter.GameOption;
import filter.LobbyFilterType;
import app.lobby5.GameType;
import app.poker.query.QueryNodeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class FilterViewBuilder {

    private final GameRules filterFactory;
    private final ConfigDefinitions properties;
    private final ComponentBuilder resources;

    /**
     * The three collaborators are used by every builder method; resources is passed to each
     * FilterSelector as its component factory.
     */
    public FilterViewBuilder(GameRules filterFactory, ConfigDefinitions properties, ComponentBuilder resources) {
        this.filterFactory = filterFactory;
        this.properties = properties;
        this.resources = resources;
    }
    
    /**
     * Texas waiting view, in this order: game type defaulting to no limit, buy-in, seats and
     * tournament type. The waiting-form buy-in already selects BUYIN_ANY, so the setSelected call
     * sets the same default again.
     */
    public FilterViewSpec buildTexasWaitingFilters() {
        FilterSelector gameType = new FilterSelector(getTexasGameTypes(), filterFactory.getFilter(LobbyFilterType.TEXAS_NO_LIMIT), properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.limitCombo, "gameType", resources);
        FilterSelector buyin = buildDefaultBuyinFilter(properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.buyInCombo);
        buyin.setSelected(filterFactory.getFilter(LobbyFilterType.BUYIN_ANY));
        FilterSelector seats = buildDefaultSeatsFilter(properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.playersCombo);
        FilterSelector tournamentType = buildTournamentTypeFilter(properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.typeCombo, properties.constants.get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES));
        return new FilterViewSpec(Arrays.asList(gameType, buyin, seats, tournamentType), QueryNodeData.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_TEXAS);
    }

    /**
     * Running form: buy-in has no any option and defaults to BUYIN_0_TO_6, and seats has no any
     * option and defaults to SEATS_7_PLUS. The status is SNG_RUNNING_FINISHED.
     */
    public FilterViewSpec buildTexasRunningFilters() {
        FilterSelector gameType =
                new FilterSelector(getTexasGameTypes(), filterFactory.getFilter(LobbyFilterType.TEXAS_NO_LIMIT), properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.limitCombo, "gameType", resources);
        FilterSelector buyin = buildBuyinFilter(properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.buyInCombo, false);
        FilterSelector seats = buildSeatsFilter(properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.playersCombo, false);
        FilterSelector tournamentType = buildTournamentTypeFilter(properties.lobbyDefs.lobby.sitAndGoPane.holdemPane.typeCombo, properties.constants.get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES));
        return new FilterViewSpec(Arrays.asList(gameType, buyin, seats, tournamentType), QueryNodeData.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_TEXAS);
    }

    /**
     * Seven card stud has no seats filter. Buy-in always uses the waiting form, whatever openType
     * is, so BUYIN_ANY is listed and selected in running views too.
     */
    public FilterViewSpec buildSevenCardFilters(QueryNodeData openType, GameType categoryType) {
        FilterSelector gameType =
                new FilterSelector(
                        Arrays.asList(filterFactory.getFilter(LobbyFilterType.SEVEN_CARD_ANY),
                                filterFactory.getFilter(LobbyFilterType.SEVEN_CARD),
                                filterFactory.getFilter(LobbyFilterType.SEVEN_CARD_HILO)),
                        filterFactory.getFilter(LobbyFilterType.SEVEN_CARD_ANY),
                        properties.lobbyDefs.lobby.sitAndGoPane.sevenCardStudPane.bettingTypeCombo,
                        "gameType", resources);
        FilterSelector buyin = buildDefaultBuyinFilter(properties.lobbyDefs.lobby.sitAndGoPane.sevenCardStudPane.buyInCombo);
        FilterSelector tournamentType = buildTournamentTypeFilter(properties.lobbyDefs.lobby.sitAndGoPane.sevenCardStudPane.typeCombo, properties.constants.get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES));
        return new FilterViewSpec(Arrays.asList(gameType, buyin, tournamentType), openType, categoryType);
    }

    /**
     * Game-type options come from GameFilterList, built from the disabled-game-types constant. The
     * first option becomes the default, so an empty result makes options.get(0) throw
     * IndexOutOfBoundsException.
     */
    public FilterViewSpec buildPlayFilters(QueryNodeData openType, GameType categoryType) {
        String disabledGameTypes = properties.constants.get(ClientProperty.LOBBY_TOURNAMENTGAMETYPEDROPDOWN_DISABLED_GAME_TYPES);
        List options = new GameFilterList(disabledGameTypes, false, filterFactory).getSelectedOptions();
        FilterSelector gameType = new FilterSelector(options, (GameOption)options.get(0), properties.lobbyDefs.lobby.playMoneyPane.sitAndGoPane.gameCombo, "playview", resources);
        // The stakes filter is a seats filter placed on the play-money players combo, and its form
        // depends on the category.
        FilterSelector stakes = buildPlayStakesFilter(categoryType, properties.lobbyDefs.lobby.playMoneyPane.sitAndGoPane.playersCombo);
        FilterSelector tournamentType = buildTournamentTypeFilter(properties.lobbyDefs.lobby.playMoneyPane.sitAndGoPane.buyinCombo, properties.constants.get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES));
        return new FilterViewSpec(Arrays.asList(gameType, stakes,  tournamentType), openType, categoryType);
    }

    /**
     * Only SNG_WAITING_PLAY gets the form with SEATS_ANY listed and selected. Every other category
     * gets the form defaulting to SEATS_7_PLUS.
     */
    private FilterSelector buildPlayStakesFilter(GameType categoryType, DropDownPane dropDown) {
        if (categoryType.equals(GameType.SNG_WAITING_PLAY))
            return buildSeatsFilter(dropDown, true);
        else return buildSeatsFilter(dropDown, false);
    }

    /**
     * Same shape as seven card stud: three game-type options with the any option as default, a
     * waiting-form buy-in and the tournament type.
     */
    public FilterViewSpec buildFiveCardFilters(QueryNodeData openType, GameType categoryType) {
        FilterSelector gameType =
                new FilterSelector(Arrays.asList(
                        filterFactory.getFilter(LobbyFilterType.FIVE_CARD_ANY),
                        filterFactory.getFilter(LobbyFilterType.FIVE_CARD_PL),
                        filterFactory.getFilter(LobbyFilterType.FIVE_CARD_FL)),
                        filterFactory.getFilter(LobbyFilterType.FIVE_CARD_ANY),
                        properties.lobbyDefs.lobby.sitAndGoPane.fiveCardDrawPane.bettingTypeCombo,
                        "gameType", resources);
        FilterSelector buyin = buildDefaultBuyinFilter(properties.lobbyDefs.lobby.sitAndGoPane.fiveCardDrawPane.buyInCombo);
        FilterSelector tournamentType = buildTournamentTypeFilter(properties.lobbyDefs.lobby.sitAndGoPane.fiveCardDrawPane.typeCombo, properties.constants.get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES));
        return new FilterViewSpec(Arrays.asList(gameType, buyin, tournamentType), openType, categoryType);
    }

    /**
     * Five game-type options, with OMAHA_ANY first and selected, then the waiting-form buy-in and
     * the tournament type.
     */
    public FilterViewSpec buildOmahaFilters(QueryNodeData openType, GameType categoryType) {
        FilterSelector gameType =
                new FilterSelector(Arrays.asList(
                        filterFactory.getFilter(LobbyFilterType.OMAHA_ANY),
                        filterFactory.getFilter(LobbyFilterType.OMAHA_POT_LIMIT),
                        filterFactory.getFilter(LobbyFilterType.OMAHA_FIXED_LIMIT),
                        filterFactory.getFilter(LobbyFilterType.OMAHA_HILO_POT_LIMIT),
                        filterFactory.getFilter(LobbyFilterType.OMAHA_HILO_FIXED_LIMIT)),
                        filterFactory.getFilter(LobbyFilterType.OMAHA_ANY),
                        properties.lobbyDefs.lobby.sitAndGoPane.omahaPane.rulesCombo,
                        "gameType", resources);
        FilterSelector buyin = buildDefaultBuyinFilter(properties.lobbyDefs.lobby.sitAndGoPane.omahaPane.buyInCombo);
        FilterSelector tournamentType = buildTournamentTypeFilter(properties.lobbyDefs.lobby.sitAndGoPane.omahaPane.typeCombo, properties.constants.get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES));
        return new FilterViewSpec(Arrays.asList(gameType, buyin, tournamentType), openType, categoryType);
    }

    /**
     * Waiting form of the seats filter: SEATS_ANY is listed first and selected.
     */
    private FilterSelector buildDefaultSeatsFilter(DropDownPane dropDown) {
        return buildSeatsFilter(dropDown, true);
    }


    /**
     * A new three-element list for each call; its first entry matches the default that both Texas
     * builders pass with it.
     */
    private List getTexasGameTypes() {
        return Arrays.asList(
                filterFactory.getFilter(LobbyFilterType.TEXAS_NO_LIMIT),
                filterFactory.getFilter(LobbyFilterType.TEXAS_POT_LIMIT),
                filterFactory.getFilter(LobbyFilterType.TEXAS_FIXED_LIMIT));
    }

    /**
     * TOURNAMENT_TYPE_ALL always comes first and is the default. Then each of TOURNAMENT_TYPE_0 to
     * TOURNAMENT_TYPE_9 is added when the flag at the same index is set. Example:
     * "1,0,1,0,0,0,0,0,0,0" gives ALL, TYPE_0, TYPE_2. Indexes 0 to 9 are read without a check, so
     * a string with fewer than ten tokens throws ArrayIndexOutOfBoundsException.
     */
    public FilterSelector buildTournamentTypeFilter(DropDownPane dropDown, String enabledTypes) {
        List options = new ArrayList();

        boolean visibleTypes[] = parseTypeFlags(enabledTypes);
        options.add(filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_ALL));
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_0), visibleTypes[0]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_1), visibleTypes[1]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_2), visibleTypes[2]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_3), visibleTypes[3]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_4), visibleTypes[4]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_5), visibleTypes[5]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_6), visibleTypes[6]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_7), visibleTypes[7]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_8), visibleTypes[8]);
        addIfEnabled(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_9), visibleTypes[9]);

        return new FilterSelector(options, filterFactory.getFilter(LobbyFilterType.TOURNAMENT_TYPE_ALL), dropDown, "tournamenttype", resources);
    }

    /**
     * Display order: SEATS_ANY when waiting2 is set, then 5 to 6, 7 plus and 2. The default is
     * SEATS_ANY in the waiting form and SEATS_7_PLUS otherwise, so the default is always one of
     * the listed options.
     */
    private FilterSelector buildSeatsFilter(DropDownPane dropDown, boolean waiting2) {
        List options = new ArrayList();
        if (waiting2)
            options.add(filterFactory.getFilter(LobbyFilterType.SEATS_ANY));
        options.add(filterFactory.getFilter(LobbyFilterType.SEATS_5_TO_6));
        options.add(filterFactory.getFilter(LobbyFilterType.SEATS_7_PLUS));
        options.add(filterFactory.getFilter(LobbyFilterType.SEATS_2));
        GameOption anyOption = filterFactory.getFilter(LobbyFilterType.SEATS_ANY);
        GameOption sevenOption = filterFactory.getFilter(LobbyFilterType.SEATS_7_PLUS);
        GameOption defaultOption = waiting2 ? anyOption : sevenOption;
        return new FilterSelector(options, defaultOption, dropDown, "seats", resources);
    }

    /**
     * Used for every waiting buy-in filter and for the seven card, five card and Omaha views in
     * both modes.
     */
    public FilterSelector buildDefaultBuyinFilter(DropDownPane dropDown) {
        return buildBuyinFilter(dropDown, true);
    }

    /**
     * Display order: BUYIN_ANY when waiting2 is set, then the four ranges from BUYIN_0_TO_6 up to
     * BUYIN_50_PLUS. The default is BUYIN_ANY in the waiting form and otherwise the first range.
     */
    public FilterSelector buildBuyinFilter(DropDownPane dropDown, boolean waiting2) {
        List options = new ArrayList();
        if (waiting2)
        options.add(filterFactory.getFilter(LobbyFilterType.BUYIN_ANY));
        options.add(filterFactory.getFilter(LobbyFilterType.BUYIN_0_TO_6));
        options.add(filterFactory.getFilter(LobbyFilterType.BUYIN_5_TO_25));
        options.add(filterFactory.getFilter(LobbyFilterType.BUYIN_20_TO_70));
        options.add(filterFactory.getFilter(LobbyFilterType.BUYIN_50_PLUS));
        return new FilterSelector(options, waiting2 ?
            filterFactory.getFilter(LobbyFilterType.BUYIN_ANY) : filterFactory.getFilter(LobbyFilterType.BUYIN_0_TO_6), dropDown, "buyin", resources);
    }


    /**
     * Gives one flag per token. After trimming, a token is on when it parses to a nonzero integer,
     * negative numbers included; anything unparsable counts as off. Example: " 1, x ,0,-2" gives
     * true, false, false, true. StringTokenizer skips empty tokens, so ",,1" gives a single flag.
     */
    private boolean[] parseTypeFlags(String enabledTypes) {
        StringTokenizer tokenizer = new StringTokenizer(enabledTypes, ",");
        boolean visibleTypes[];
        // countTokens runs before any token is consumed, so the array has exactly one slot per
        // token.
        visibleTypes = new boolean[tokenizer.countTokens()];
        int index = 0;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken().trim();
            int value = 0;
            try {
                value = Integer.parseInt(token);
            } catch (NumberFormatException exc) {
                // nothing to do with invalid number
            }
            visibleTypes[index++] = (value != 0);
        }
        return visibleTypes;
    }

    /**
     * Keeps the relative order of the calls, so enabled tournament types appear in index order.
     */
    private void addIfEnabled(List options, GameOption option, boolean enabled) {
        if (enabled)
            options.add(option);
    }

}
