package filter;

import app.action2.PersistableRegistry;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.model3.NamedComboBox;
import app.model3.Refreshable;
import app.poker.query.QueryNodeData;
import app.settings2.ClientSettings;
import app.ui.table.GameListPanel;
import definitions.ConfigDefinitions;
import java.awt.Component;
import java.awt.Rectangle;

/**
 * Lobby filter panel for real-money seven-card cash games. The base panel gets the prefix
 * "milaNia_RM_7cs".
 */
public class SevenCardCashFilters extends GameListPanel {
    private NamedComboBox gameCombo;
    private NamedComboBox stakesCombo;
    private PersistableRegistry filterSet;

    public SevenCardCashFilters(GameModel model, ComponentBuilder builder,
                                ClientSettings settings, PersistableRegistry filterSet) {
        super(model, builder, settings, "milaNia_RM_7cs");
        this.filterSet = filterSet;
    }

    /**
     * Each call rebuilds every control from the given definitions and replaces the fields, so
     * getDefaultStatuses only sees the controls from the latest refresh.
     */
    @Override
    public void refresh(ConfigDefinitions defs) {
        super.refresh(defs);

        gameCombo = getComponentBuilder().createComboBox(defs.lobbyDefs.lobby.milaNiaPane.sevenCardStudPane.bettingTypeCombo, withPrefix("game"), filterSet);
        gameCombo.addItems(getSorter().getFilter(LobbyFilterType.SEVEN_CARD_ANY),
                getSorter().getFilter(LobbyFilterType.SEVEN_CARD),
                getSorter().getFilter(LobbyFilterType.SEVEN_CARD_HILO));
        gameCombo.addActionListener(this);

        stakesCombo = getComponentBuilder().createComboBox(defs.lobbyDefs.lobby.milaNiaPane.sevenCardStudPane.stakesCombo, withPrefix("stakes"), filterSet);
        stakesCombo.addItems(getSorter().getFilter(LobbyFilterType.STAKES_ANY),
                getSorter().getFilter(LobbyFilterType.STAKES_MICRO),
                getSorter().getFilter(LobbyFilterType.STAKES_LOW),
                getSorter().getFilter(LobbyFilterType.STAKES_MEDIUM),
                getSorter().getFilter(LobbyFilterType.STAKES_HIGH));
        stakesCombo.addActionListener(this);

        // emptyFilter and fullFilter are inherited fields. They are assigned here but not declared
        // in this class.
        emptyFilter = getComponentBuilder().createCheckBox(defs.lobbyDefs.lobby.milaNiaPane.sevenCardStudPane.hideEmptyCheckBox,
                withPrefix("hideEmpty"), filterSet);
        emptyFilter.addActionListener(this);

        fullFilter = getComponentBuilder().createCheckBox(defs.lobbyDefs.lobby.milaNiaPane.sevenCardStudPane.hideFullCheckBox,
                withPrefix("hideFull"), filterSet);
        fullFilter.addActionListener(this);

        // Stakes is added before game here, where the Omaha panels add game first.
        addComponent((Component) stakesCombo);
        addComponent((Component) gameCombo);
        addComponent((Component) emptyFilter);
        addComponent((Component) fullFilter);

        filterSet.attachAll(gameCombo, stakesCombo, emptyFilter, fullFilter);

        addListeners(new Refreshable[]{gameCombo, stakesCombo, emptyFilter, fullFilter});
    }

    @Override
    protected Rectangle computeBounds(ConfigDefinitions defs) {
        Rectangle r = GeometryConverter.imageRectangleOf(defs.lobbyDefs.lobby.milaNiaPane.background);
        r.setLocation(defs.lobbyDefs.lobby.milaNiaPane.getX(), defs.lobbyDefs.lobby.milaNiaPane.getY());
        // Width is the image width minus 10, so a 600 pixel image gives 590. Height is unchanged.
        r.setSize(r.width - 10, r.height);
        return r;
    }

    /**
     * Needs refresh to have run so both combos exist and hold a selection. The limit type is read
     * from the selected option itself. Seats are always SEATS_ANY because this panel has no seats
     * control.
     */
    @Override
    public QueryNodeData[] getDefaultStatuses() {
        GameOption limit = (GameOption) this.gameCombo.getSelectedItem();
        QueryNodeData limitType = limit.getLimitType();
        GameOption stakesOption = (GameOption) stakesCombo.getSelectedItem();
        return new QueryNodeData[]{
                QueryNodeData.RING,
                QueryNodeData.REAL_MONEY,
                limitType,
                stakesOption.getGameType(),
                limit.getGameType(),
                this.getSorter().getFilter(LobbyFilterType.SEATS_ANY).getGameType()
        };
    }
}
