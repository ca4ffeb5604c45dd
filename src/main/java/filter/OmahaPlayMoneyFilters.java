/*
 * Builds the play-money Omaha cash-game filter controls and maps their selections to query terms.
 * refresh creates a game combo, a stakes combo and two check boxes, makes this panel their
 * listener and attaches them to the shared registry. computeBounds sizes the panel from the
 * play-money pane's background. getDefaultStatuses derives the hi or hi-lo term from the chosen
 * game, so the combos must exist first.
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
 * Filter panel for play-money Omaha cash games. The base panel gets the prefix "milaNia_PM_OH".
 */
public class OmahaPlayMoneyFilters extends GameListPanel {
    /**
     * Holds only the four concrete Omaha variants and no "any" entry, so some variant is always
     * chosen for the query.
     */
    private NamedComboBox gameCombo;
    private NamedComboBox stakesCombo;
    /**
     * Shared registry; every control is built with it and attached to it in refresh.
     */
    private PersistableRegistry filterSet;

    public OmahaPlayMoneyFilters(GameModel model, ComponentBuilder builder,
                                 ClientSettings settings, PersistableRegistry filterSet) {
        super(model, builder, settings, "milaNia_PM_OH");
        this.filterSet = filterSet;
    }

    @Override
    public void refresh(ConfigDefinitions defs) {
        super.refresh(defs);

        // The key comes from withPrefix("game"), not "limit" as in the real-money panel.
        gameCombo = getComponentBuilder().createComboBox(defs.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.omahaPane.ruleCombo, withPrefix("game"), filterSet);
        gameCombo.addItems(sortBy(LobbyFilterType.OMAHA_POT_LIMIT),
                sortBy(LobbyFilterType.OMAHA_FIXED_LIMIT),
                sortBy(LobbyFilterType.OMAHA_HILO_POT_LIMIT),
                sortBy(LobbyFilterType.OMAHA_HILO_FIXED_LIMIT));
        gameCombo.addActionListener(this);

        stakesCombo = getComponentBuilder().createComboBox(defs.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.omahaPane.stakesCombo, withPrefix("stakes"), filterSet);
        // Only low, medium and high stakes are offered, with no "any" or micro entry.
        stakesCombo.addItems(sortBy(LobbyFilterType.STAKES_LOW),
                sortBy(LobbyFilterType.STAKES_MEDIUM),
                sortBy(LobbyFilterType.STAKES_HIGH));
        stakesCombo.addActionListener(this);

        // emptyFilter and fullFilter are inherited fields, replaced on every refresh.
        emptyFilter = getComponentBuilder().createCheckBox(defs.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.omahaPane.hideEmptyCheckBox,
                withPrefix("hideEmpty"), filterSet);
        emptyFilter.addActionListener(this);

        fullFilter = getComponentBuilder().createCheckBox(defs.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.omahaPane.hideFullCheckBox,
                withPrefix("hideFull"), filterSet);
        fullFilter.addActionListener(this);

        // The two check boxes are added before the combos, so they come first in the panel's
        // order.
        addComponent((Component) emptyFilter);
        addComponent((Component) fullFilter);
        addComponent((Component) gameCombo);
        addComponent((Component) stakesCombo);

        filterSet.attachAll(gameCombo, stakesCombo, emptyFilter, fullFilter);

        addListeners(new Refreshable[]{gameCombo, stakesCombo, emptyFilter, fullFilter});
    }

    @Override
    protected Rectangle computeBounds(ConfigDefinitions defs) {
        // Width is the play-money background's width less 10 pixels, placed at the pane's
        // configured x and y.
        Rectangle r = GeometryConverter.imageRectangleOf(defs.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.background);
        r.setLocation(defs.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getX(), defs.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getY());
        r.setSize(r.width - 10, r.height);
        return r;
    }

    @Override
    public QueryNodeData[] getDefaultStatuses() {
        GameOption limit = (GameOption) gameCombo.getSelectedItem();

        // Hi-lo is the default; only the pot-limit and fixed-limit entries switch it to hi. For
        // example, choosing the hi-lo pot-limit option keeps OMAHA_HI_LO.
        QueryNodeData limitType = QueryNodeData.OMAHA_HI_LO;
        if (sortBy(LobbyFilterType.OMAHA_POT_LIMIT).equals(limit) || sortBy(LobbyFilterType.OMAHA_FIXED_LIMIT).equals(limit)) {
            limitType = QueryNodeData.OMAHA_HI;
        }

        GameOption stakesOption = (GameOption) stakesCombo.getSelectedItem();
        // Same six-term order as the real-money panel, but with PLAY_MONEY in the second slot.
        return new QueryNodeData[]{
                QueryNodeData.RING,
                QueryNodeData.PLAY_MONEY,
                limitType,
                limit.getGameType(),
                stakesOption.getGameType(),
                sortBy(LobbyFilterType.SEATS_ANY).getGameType()
        };
    }
}
