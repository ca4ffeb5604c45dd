/*
 * Lists play money Texas Hold'em ring games in the lobby, narrowed by betting type, stakes, seats
 * and hide-empty or hide-full options. refresh runs the base refresh, then creates three combos
 * and two check boxes from the play money pane's configuration, listens to them, adds them and
 * attaches them to the PersistableRegistry. getDefaultStatuses reads the three combo selections,
 * so it needs refresh to have run first.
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

public class HoldemFilterPanel extends GameListPanel
{
  private NamedComboBox      gameTypeFilter;
  private NamedComboBox      stakesFilter;
  private NamedComboBox      seatsFilter;
  private PersistableRegistry filterRegistry;

  public HoldemFilterPanel(GameModel model, ComponentBuilder builder, ClientSettings clientSettings, PersistableRegistry registry)
  {
    super(model, builder, clientSettings, "milaNia_PM_TH");
    this.filterRegistry = registry;
  }

  @Override
  public void refresh(ConfigDefinitions definitions)
  {
    super.refresh(definitions);

    gameTypeFilter = getComponentBuilder().createComboBox(definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.holdemPane.bettingTypeCombo, withPrefix("bettingType"), filterRegistry);
    // Betting type and stakes get no any option here; items appear in the order given.
    gameTypeFilter.addItems(sortBy(LobbyFilterType.TEXAS_NO_LIMIT), sortBy(LobbyFilterType.TEXAS_POT_LIMIT), sortBy(LobbyFilterType.TEXAS_FIXED_LIMIT));
    gameTypeFilter.addActionListener(this);

    stakesFilter = getComponentBuilder().createComboBox(definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.holdemPane.stakesCombo, withPrefix("stakes"), filterRegistry);
    // Stakes start at low; this panel offers no micro option.
    stakesFilter.addItems(sortBy(LobbyFilterType.STAKES_LOW), sortBy(LobbyFilterType.STAKES_MEDIUM), sortBy(LobbyFilterType.STAKES_HIGH));
    stakesFilter.addActionListener(this);

    seatsFilter = getComponentBuilder().createComboBox(definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.holdemPane.seatsCombo, withPrefix("seats"), filterRegistry);
    // Here the any option comes last, after the specific seat ranges.
    seatsFilter.addItems(sortBy(LobbyFilterType.SEATS_3_TO_7), sortBy(LobbyFilterType.SEATS_8_TO_10), sortBy(LobbyFilterType.SEATS_2), sortBy(LobbyFilterType.SEATS_ANY));
    seatsFilter.addActionListener(this);

    emptyFilter = getComponentBuilder().createCheckBox(definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.holdemPane.hideEmptyCheckBox, withPrefix("hideEmpty"), filterRegistry);
    emptyFilter.addActionListener(this);
    fullFilter = getComponentBuilder().createCheckBox(definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.holdemPane.hideFullCheckBox, withPrefix("hideFull"), filterRegistry);
    fullFilter.addActionListener(this);
    // Check boxes are added before the combos in this panel.
    addComponent(emptyFilter);
    addComponent(fullFilter);
    addComponent(gameTypeFilter);
    addComponent(stakesFilter);
    addComponent(seatsFilter);
    // attachAll and addListeners receive the same five components.
    filterRegistry.attachAll(gameTypeFilter, stakesFilter, seatsFilter, emptyFilter, fullFilter);
    addListeners(new Refreshable[]{gameTypeFilter, stakesFilter, seatsFilter, emptyFilter, fullFilter});
  }

  @Override
  protected Rectangle computeBounds(ConfigDefinitions definitions)
  {
		Rectangle rectangle = GeometryConverter.imageRectangleOf(definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.background);
		rectangle.setLocation(definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getX(), definitions.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getY());
		// Only the width shrinks by 10; a 700 by 400 background gives 690 by 400 at the pane's x
		// and y.
		rectangle.setSize(rectangle.width - 10, rectangle.height);
		return rectangle;
  }

  @Override
  public QueryNodeData[] getDefaultStatuses()
  {
    GameOption filterOption = (GameOption)gameTypeFilter.getSelectedItem();
    GameOption chipOption = (GameOption)stakesFilter.getSelectedItem();
    GameOption playersOption = (GameOption)seatsFilter.getSelectedItem();

    // Node order is ring, play money, Texas Hold'em, betting type, stakes, seats, each taken from
    // a selection's game type.
    return new QueryNodeData[]{QueryNodeData.RING, QueryNodeData.PLAY_MONEY, QueryNodeData.TEXAS_HOLDEM, filterOption.getGameType(), chipOption.getGameType(), playersOption.getGameType()};
  }
}
