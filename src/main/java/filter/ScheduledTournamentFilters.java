/*
 * Builds the real-money scheduled-tournament filter panel: a hide check box plus game-type,
 * betting-type and enabled-types combos, turned into query terms. refresh must call setState
 * before the combos are made, because setState fills the game-type options and the limit list that
 * later steps read. The betting-type and enabled-types combos are built by a FilterViewFactory
 * made in the constructor. getDefaultStatuses adds the whole limit list when the "any game" option
 * is chosen, and one limit and game type otherwise.
 */
package filter;

import app.action2.PersistableRegistry;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.lobby.filter.FilterViewFactory;
import app.model3.NamedComboBox;
import app.model3.Refreshable;
import app.poker.query.QueryNodeData;
import app.settings2.ClientSettings;
import app.tabs.buttons.NamedCheckBox;
import app.tabs.keys.PropertyMap;
import app.ui.table.GameListPanel;
import ui.dropdown.DropDownPane;
import definitions.ClientProperty;
import definitions.ConfigDefinitions;
import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ScheduledTournamentFilters extends GameListPanel {
    private NamedCheckBox finishedCheck;
    private NamedComboBox gameTypeCombo;
    private NamedComboBox limitCombo;
    /**
     * Built by comboFactory from the property that lists the enabled tournament types.
     */
    private NamedComboBox enabledTypesCombo;

    /**
     * Game-type options from setState; they become the items of gameTypeCombo.
     */
    private List gameTypes;
    /**
     * QueryNodeData terms from setState; they are added together when "any game" is chosen.
     */
    private Collection gameLimits;

    /**
     * Made in the constructor, so it exists before any refresh builds the limit and enabled-types
     * combos.
     */
    private FilterViewFactory comboFactory;
    private final PersistableRegistry filterSet;

    public ScheduledTournamentFilters(GameModel model, ComponentBuilder builder, ClientSettings settings,
                                      GameRules filterTable, PersistableRegistry filterSet, ConfigDefinitions defs) {
        super(model, builder, settings, "scheduled_RM");
        this.filterSet = filterSet;
        comboFactory = new FilterViewFactory(filterTable, builder, defs, this.filterSet);
    }

    @Override
    public void refresh(ConfigDefinitions defs) {
        super.refresh(defs);
        // Must come first, because createGameTypeCombo reads gameTypes, which this call fills.
        setState(defs.constants);
        createFinishedCheck(defs);
        createGameTypeCombo(defs);
        createLimitCombo(defs);
        createEnabledTypesCombo(defs);

        // Passes the four controls in the order game type, limit, enabled types, finished.
        addAll(new Component[]{gameTypeCombo, limitCombo, enabledTypesCombo,
                                      finishedCheck});

        addListeners(new Refreshable[]{gameTypeCombo, limitCombo, enabledTypesCombo,
                                       finishedCheck});
        filterSet.attachAll(gameTypeCombo, limitCombo, enabledTypesCombo, finishedCheck);
    }

    private void createFinishedCheck(ConfigDefinitions defs) {
        // The key comes from withPrefix("runningFinished"), and the panel listens for changes.
        finishedCheck = getComponentBuilder().createCheckBox(defs.lobbyDefs.lobby.tournamentsPane.publicPane.hideRunningCheckbox, withPrefix("runningFinished"),
                filterSet);
        finishedCheck.addActionListener(this);
    }

    private void createEnabledTypesCombo(ConfigDefinitions defs) {
        DropDownPane descriptor = defs.lobbyDefs.lobby.tournamentsPane.publicPane.type;
        String enabledTypesDropdownProp = defs.constants
                .get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES);
        // The factory's builder takes this panel, the raw keyPrefix and the registry instead of a
        // key from withPrefix.
        enabledTypesCombo = comboFactory.createFilter(descriptor, enabledTypesDropdownProp)
                .build(this, keyPrefix, filterSet);
    }

    private void createLimitCombo(ConfigDefinitions defs) {
        DropDownPane limitPane = defs.lobbyDefs.lobby.tournamentsPane.publicPane.bettingType;
        limitCombo = comboFactory.createFilter(limitPane).build(this, keyPrefix,
                filterSet);
    }

    //setup combos model
    private void setState(PropertyMap m) {
        // The disabled-types property and the show-all flag together decide which options
        // GameFilterList returns.
        String hide = m
                .get(ClientProperty.LOBBY_TOURNAMENTGAMETYPEDROPDOWN_DISABLED_GAME_TYPES);
        // Boolean.parseBoolean gives false for a missing or non-"true" value, so the show-all
        // option is off unless the property is set to true.
        boolean showRewindOption = Boolean.parseBoolean(m
                .get(ClientProperty.LOBBY_TOURNAMENTGAMETYPEDROPDOWN_SHOW_ALL_OPTION));
        GameFilterList gameFilterList = new GameFilterList(hide,
                showRewindOption, getSorter());
        gameTypes = gameFilterList.getSelectedOptions();
        gameLimits = gameFilterList.getResult();
    }

    private void createGameTypeCombo(ConfigDefinitions defs) {
        gameTypeCombo = getComponentBuilder().createComboBox(defs.lobbyDefs.lobby.tournamentsPane.publicPane.buyIn, withPrefix("gameType"),
                filterSet);
        // Casting to GameOption[] assumes every entry in gameTypes is a GameOption.
        gameTypeCombo.addItems((GameOption[]) gameTypes.toArray(new GameOption[0]));
        gameTypeCombo.addActionListener(this);
    }

    @Override
    protected Rectangle computeBounds(ConfigDefinitions defs) {
        // Uses the tournaments background, placed at the fixed point (0, 3) and 10 pixels
        // narrower.
        Rectangle r = GeometryConverter.imageRectangleOf(defs.lobbyDefs.lobby.tournamentsPane.background);
        r.setLocation(0, 3);
        r.setSize(r.width - 10, r.height);
        return r;
    }

    @Override
    public QueryNodeData[] getDefaultStatuses() {
        GameOption gameTypeOption = (GameOption) gameTypeCombo.getSelectedItem();
        GameOption seatsOption = sortBy(LobbyFilterType.SEATS_ANY);
        GameOption limitOption = (GameOption) limitCombo.getSelectedItem();
        GameOption enabledTypesOption = (GameOption) enabledTypesCombo.getSelectedItem();
        // Shows all tournaments unless the check box is ticked, which switches to the hide term.
        QueryNodeData isVisibleStatus = QueryNodeData.SCHEDULED_TOURNAMENT_ALL;
        if (finishedCheck.isSelected()) {
            isVisibleStatus = QueryNodeData.SCHEDULED_TOURNAMENT_HIDE;
        }
        QueryNodeData[] set = new QueryNodeData[]{QueryNodeData.SCHEDULED_TOURNAMENT,
                              isVisibleStatus,
                              QueryNodeData.REAL_MONEY,
                              seatsOption.getGameType(),
                              limitOption.getGameType()};
        List result = new ArrayList();
        result.addAll(Arrays.asList(set));
        // With "any game", the result is the 5 base terms, every entry of gameLimits, ANY_LIMIT
        // and the enabled-types term; a 3-entry gameLimits gives 10 terms. Any other choice gives
        // 8: the base terms, the option's limit type, its game type and the enabled-types term.
        if (gameTypeOption.equals(sortBy(LobbyFilterType.GAME_ANY))) {
            result.addAll(gameLimits);
            result.add(QueryNodeData.ANY_LIMIT);
        } else {
            result.add(gameTypeOption.getLimitType());
            result.add(gameTypeOption.getGameType());
        }
        result.add(enabledTypesOption.getGameType());
        return (QueryNodeData[]) result.toArray(new QueryNodeData[result.size()]);
    }

    @Override
    public void addComponent(Component c) {
        this.add(c);
    }
}
