/*
 * Builds the lobby's real-money Omaha cash-game filter controls and turns their current selections
 * into the query terms for the game list. refresh creates two combo boxes and two check boxes from
 * the config definitions. It makes this panel their action listener, adds them to the panel and
 * attaches them to the shared registry. computeBounds places the panel from a background image.
 * getDefaultStatuses reads the live selections, so it works only after refresh has run.
 */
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
 * Lobby filter panel for real-money Omaha cash games. The base panel gets the prefix
 * "milaNia_RM_Omaha".
 */
public class OmahaCashFilters extends GameListPanel {
    /**
     * Game-variant selector, null until refresh runs; getDefaultStatuses casts its selected item
     * to GameOption.
     */
    private NamedComboBox gameCombo;
    private NamedComboBox stakesCombo;
    /**
     * Registry passed in by the caller; each control is created with it and then attached to it,
     * so it has to be set before refresh.
     */
    private PersistableRegistry filterSet;

    public OmahaCashFilters(GameModel model, ComponentBuilder builder,
                            ClientSettings settings, PersistableRegistry filterSet) {
        super(model, builder, settings, "milaNia_RM_Omaha");
        this.filterSet = filterSet;
    }

    @Override
    public void refresh(ConfigDefinitions defs) {
        super.refresh(defs);

        // Five sorter filters fill this combo, with the "any" option first; its key comes from
        // withPrefix("limit").
        gameCombo = getComponentBuilder().createComboBox(defs.lobbyDefs.lobby.milaNiaPane.omahaPane.ruleCombo, withPrefix("limit"), filterSet);
        gameCombo.addItems(getSorter().getFilter(LobbyFilterType.OMAHA_ANY),
                getSorter().getFilter(LobbyFilterType.OMAHA_POT_LIMIT),
                getSorter().getFilter(LobbyFilterType.OMAHA_FIXED_LIMIT),
                getSorter().getFilter(LobbyFilterType.OMAHA_HILO_POT_LIMIT),
                getSorter().getFilter(LobbyFilterType.OMAHA_HILO_FIXED_LIMIT));
        // Routing changes to this panel lets a new selection reach the panel's action handling.
        gameCombo.addActionListener(this);

        stakesCombo = getComponentBuilder().createComboBox(defs.lobbyDefs.lobby.milaNiaPane.omahaPane.stakesCombo, withPrefix("stakes"), filterSet);
        stakesCombo.addItems(getSorter().getFilter(LobbyFilterType.STAKES_ANY),
                getSorter().getFilter(LobbyFilterType.STAKES_MICRO),
                getSorter().getFilter(LobbyFilterType.STAKES_LOW),
                getSorter().getFilter(LobbyFilterType.STAKES_MEDIUM),
                getSorter().getFilter(LobbyFilterType.STAKES_HIGH));
        stakesCombo.addActionListener(this);

        // emptyFilter and fullFilter are inherited from the base panel, and each refresh replaces
        // them with new check boxes.
        emptyFilter = getComponentBuilder().createCheckBox(defs.lobbyDefs.lobby.milaNiaPane.omahaPane.hideEmptyCheckBox, withPrefix("hideEmpty"), filterSet);
        emptyFilter.addActionListener(this);

        fullFilter = getComponentBuilder().createCheckBox(defs.lobbyDefs.lobby.milaNiaPane.omahaPane.hideFullCheckBox, withPrefix("hideFull"), filterSet);
        fullFilter.addActionListener(this);

        // Controls are laid out in this order: game, stakes, hide-empty, hide-full.
        addComponent((Component) gameCombo);
        addComponent((Component) stakesCombo);
        addComponent((Component) emptyFilter);
        addComponent((Component) fullFilter);

        // Attaching after creation ties all four controls to the shared registry.
        filterSet.attachAll(gameCombo, stakesCombo, emptyFilter, fullFilter);

        addListeners(new Refreshable[]{gameCombo, stakesCombo, emptyFilter, fullFilter});
    }

    @Override
    protected Rectangle computeBounds(ConfigDefinitions defs) {
        // Size comes from the background image less 10 pixels of width, and position from the
        // pane's x and y; a 600x400 image with the pane at (5, 20) gives Rectangle(5, 20, 590,
        // 400).
        Rectangle r = GeometryConverter.imageRectangleOf(defs.lobbyDefs.lobby.milaNiaPane.background);
        r.setLocation(defs.lobbyDefs.lobby.milaNiaPane.getX(), defs.lobbyDefs.lobby.milaNiaPane.getY());
        r.setSize(r.width - 10, r.height);
        return r;
    }

    @Override
    public QueryNodeData[] getDefaultStatuses() {
        // The variant term is looked up by the sorter from the selected option instead of being
        // read from the option itself.
        GameOption limit = (GameOption) gameCombo.getSelectedItem();
        QueryNodeData limitType = this.getSorter().getOmahaVariant(limit);
        GameOption stakesOption = (GameOption) this.stakesCombo.getSelectedItem();
        // Six terms in a fixed order: ring, real money, variant, limit, stakes, any-seats; seats
        // are fixed to the any-seats filter because this panel has no seats control.
        return new QueryNodeData[]{
                QueryNodeData.RING,
                QueryNodeData.REAL_MONEY,
                limitType,
                limit.getGameType(),
                stakesOption.getGameType(),
                this.getSorter().getFilter(LobbyFilterType.SEATS_ANY).getGameType()
        };
    }
}
