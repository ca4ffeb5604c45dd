/*
 * Builds the filter controls for a play-money five-card draw ring list and turns their current
 * choices into query terms for that list. refresh creates two combos and two check boxes from the
 * fiveCardDrawPane config, each named through withPrefix and given the shared registry, then adds
 * them to the panel, attaches them to the registry and registers them as refreshables.
 * computeBounds places the panel from the defaultMilaNia config. getDefaultStatuses reads the
 * combo fields, which only refresh assigns, so refresh must have run before it is called.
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

public class FiveCardTalroTixPanel extends GameListPanel
{
	private NamedComboBox	gameCombo;
	private NamedComboBox	stakesCombo;
	/**
	 * The registry comes from the constructor and is kept because every refresh hands it to each
	 * control it creates and then passes all four to attachAll.
	 */
	private PersistableRegistry	listener6;

	public FiveCardTalroTixPanel(GameModel gameModel, ComponentBuilder builder, ClientSettings settings, PersistableRegistry listener)
	{
		super(gameModel, builder, settings, "milaNia_PM_5cd");
		listener6 = listener;
	}

	@Override
	public void refresh(ConfigDefinitions config)
	{
		// The superclass refresh runs first, and the control fields below are reassigned on every
		// call.
		super.refresh(config);

		gameCombo = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.fiveCardDrawPane.bettingTypeCombo, withPrefix("game"), listener6);
		gameCombo.addItems(sortBy(LobbyFilterType.FIVE_CARD_PL), sortBy(LobbyFilterType.FIVE_CARD_FL));
		gameCombo.addActionListener(this);

		stakesCombo = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.fiveCardDrawPane.stakesCombo, withPrefix("stakes"), listener6);
		stakesCombo.addItems(sortBy(LobbyFilterType.STAKES_LOW), sortBy(LobbyFilterType.STAKES_MEDIUM), sortBy(LobbyFilterType.STAKES_HIGH));
		stakesCombo.addActionListener(this);

		// emptyFilter and fullFilter are inherited fields, assigned here rather than declared in
		// this class.
		emptyFilter = getComponentBuilder().createCheckBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.fiveCardDrawPane.hideEmptyCheckBox, withPrefix("hideEmpty"), listener6);
		emptyFilter.addActionListener(this);

		fullFilter = getComponentBuilder().createCheckBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.fiveCardDrawPane.hideFullCheckBox, withPrefix("hideFull"), listener6);
		fullFilter.addActionListener(this);

		addComponent(emptyFilter);
		addComponent(fullFilter);
		addComponent(gameCombo);
		addComponent(stakesCombo);
		listener6.attachAll(gameCombo, stakesCombo, emptyFilter, fullFilter);
		addListeners(new Refreshable[] { gameCombo, stakesCombo, emptyFilter, fullFilter });
	}

	@Override
	protected Rectangle computeBounds(ConfigDefinitions config)
	{
		Rectangle bounds = GeometryConverter.imageRectangleOf(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.background);
		bounds.setLocation(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getX(), config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getY());
		// Only the width shrinks, by 10 pixels; a 500-wide area becomes 490. The origin comes from
		// pmMilaNia, not from the area itself.
		bounds.setSize(bounds.width - 10, bounds.height);
		return bounds;
	}

	@Override
	public QueryNodeData[] getDefaultStatuses()
	{
		GameOption stakes = (GameOption) stakesCombo.getSelectedItem();
		GameOption game = (GameOption) gameCombo.getSelectedItem();
		// Six terms in fixed order: ring, play money, five-card draw, the chosen betting type, the
		// chosen stakes, and any seats, since this panel has no seats control. A combo with no
		// selection yields null, and its getGameType call throws.
		return new QueryNodeData[]{ QueryNodeData.RING, QueryNodeData.PLAY_MONEY,
				QueryNodeData.FIVE_CARD_DRAW, game.getGameType(), stakes.getGameType(), sortBy(LobbyFilterType.SEATS_ANY).getGameType()};
	}
}
