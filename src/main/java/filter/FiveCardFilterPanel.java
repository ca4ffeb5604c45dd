/*
 * Lists real money five card draw ring games in the lobby, narrowed by betting type, stakes and
 * hide-empty or hide-full options. refresh runs the base refresh, then creates two combos and two
 * check boxes from the configuration, makes this panel their action listener, adds them and
 * attaches them to the PersistableRegistry. getDefaultStatuses turns the current combo selections
 * into query nodes, so refresh must run first, since the combos exist only after it.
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

import java.awt.Rectangle;

public class FiveCardFilterPanel extends GameListPanel
{
  private NamedComboBox      stakesFilter;
  private NamedComboBox      limitsFilter;
  private PersistableRegistry filterRegistry;

  public FiveCardFilterPanel(GameModel model, ComponentBuilder builder, ClientSettings clientSettings, PersistableRegistry registry)
  {
    super(model, builder, clientSettings, "milaNia_RM_5cd");
    this.filterRegistry = registry;
  }

  @Override
  public void refresh(ConfigDefinitions definitions)
  {
    // The base refresh runs first; each call then creates new filter components and adds them
    // again.
    super.refresh(definitions);

    limitsFilter = getComponentBuilder().createComboBox(definitions.lobbyDefs.lobby.milaNiaPane.fiveCardDrawPane.bettingTypeCombo, withPrefix("limits"), filterRegistry);
    // Items go in this order, with the any option first.
    limitsFilter.addItems(sortBy(LobbyFilterType.FIVE_CARD_ANY), sortBy(LobbyFilterType.FIVE_CARD_PL), sortBy(LobbyFilterType.FIVE_CARD_FL));
    limitsFilter.addActionListener(this);

    stakesFilter = getComponentBuilder().createComboBox(definitions.lobbyDefs.lobby.milaNiaPane.fiveCardDrawPane.stakesCombo, withPrefix("stakes"), filterRegistry);
    stakesFilter.addItems(sortBy(LobbyFilterType.STAKES_ANY), sortBy(LobbyFilterType.STAKES_MICRO), sortBy(LobbyFilterType.STAKES_LOW), sortBy(LobbyFilterType.STAKES_MEDIUM), sortBy(LobbyFilterType.STAKES_HIGH));
    stakesFilter.addActionListener(this);

    // emptyFilter and fullFilter are inherited fields assigned here, not declared in this class.
    emptyFilter = getComponentBuilder().createCheckBox(definitions.lobbyDefs.lobby.milaNiaPane.fiveCardDrawPane.hideEmptyCheckBox, withPrefix("hideEmpty"), filterRegistry);
    emptyFilter.addActionListener(this);

    fullFilter = getComponentBuilder().createCheckBox(definitions.lobbyDefs.lobby.milaNiaPane.fiveCardDrawPane.hideFullCheckBox, withPrefix("hideFull"), filterRegistry);
    fullFilter.addActionListener(this);

    addComponent(limitsFilter);
    addComponent(stakesFilter);
    addComponent(emptyFilter);
    addComponent(fullFilter);
    // attachAll and addListeners receive the same four components, after all four exist.
    filterRegistry.attachAll(limitsFilter, stakesFilter, emptyFilter, fullFilter);
    addListeners(new Refreshable[]{limitsFilter, stakesFilter, emptyFilter, fullFilter});
  }

  @Override
  protected Rectangle computeBounds(ConfigDefinitions definitions)
  {
    Rectangle rectangle = GeometryConverter.imageRectangleOf(definitions.lobbyDefs.lobby.milaNiaPane.background);
    rectangle.setLocation(definitions.lobbyDefs.lobby.milaNiaPane.getX(), definitions.lobbyDefs.lobby.milaNiaPane.getY());
    // Only the width shrinks by 10; a 700 by 400 background gives a 690 by 400 rectangle at the
    // pane's x and y.
    rectangle.setSize(rectangle.width - 10, rectangle.height);
    return rectangle;
  }

  @Override
  public QueryNodeData[] getDefaultStatuses()
  {
    GameOption chipOption = (GameOption)stakesFilter.getSelectedItem();
    GameOption gameVariant = (GameOption)limitsFilter.getSelectedItem();
    // Node order is ring, real money, five card draw, stakes, limit, seats; this panel has no
    // seats combo, so the seats node always comes from SEATS_ANY.
    return new QueryNodeData[]{QueryNodeData.RING, QueryNodeData.REAL_MONEY, QueryNodeData.FIVE_CARD_DRAW, chipOption.getGameType(), gameVariant.getGameType(), sortBy(LobbyFilterType.SEATS_ANY).getGameType()};
  }
}
