/*
 * Builds the filter controls for a play-money seven-card stud ring list and turns their choices
 * into query terms. refresh creates game and stakes combos and two check boxes from the
 * sevenCardStudPane config, fills the combos with options from getSorter, and registers every
 * control with the panel and the registry. getDefaultStatuses maps the chosen game option to a
 * stud term by identity and reads the stakes combo, so refresh must run before it.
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

public class SevenCardTalroTixPanel extends GameListPanel
{
	private NamedComboBox gameCombo;
	private NamedComboBox stakesCombo;	
	private PersistableRegistry listener9;

	public SevenCardTalroTixPanel(GameModel gameModel, ComponentBuilder builder, ClientSettings settings, PersistableRegistry listener)
	{
		super(gameModel, builder, settings, "milaNia_PM_7cs");
		listener9 = listener;
	}

	@Override
	public void refresh(ConfigDefinitions config)
	{
		super.refresh(config);

		gameCombo = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.sevenCardStudPane.bettingTypeCombo, withPrefix("game"), listener9);
		// The items come from getSorter().getFilter. getDefaultStatuses later compares the
		// selection against fresh getFilter results with ==, so the sorter must return the same
		// instance for each type on every call.
		gameCombo.addItems(getSorter().getFilter(LobbyFilterType.SEVEN_CARD), getSorter().getFilter(LobbyFilterType.SEVEN_CARD_HILO));
		gameCombo.addActionListener(this);

		stakesCombo = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.sevenCardStudPane.stakesCombo, withPrefix("stakes"), listener9);
		stakesCombo.addItems(getSorter().getFilter(LobbyFilterType.STAKES_LOW), getSorter().getFilter(LobbyFilterType.STAKES_MEDIUM), getSorter().getFilter(LobbyFilterType.STAKES_HIGH));
		stakesCombo.addActionListener(this);

		emptyFilter = getComponentBuilder().createCheckBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.sevenCardStudPane.hideEmptyCheckBox, withPrefix("hideEmpty"), listener9);
		emptyFilter.addActionListener(this);

		fullFilter = getComponentBuilder().createCheckBox(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.sevenCardStudPane.hideFullCheckBox, withPrefix("hideFull"), listener9);
		fullFilter.addActionListener(this);

		addComponent(emptyFilter);
		addComponent(fullFilter);
		addComponent(gameCombo);
		addComponent(stakesCombo);
		listener9.attachAll(gameCombo, stakesCombo, emptyFilter, fullFilter);
		addListeners(new Refreshable[] { gameCombo, stakesCombo, emptyFilter, fullFilter });
	}

	@Override
	protected Rectangle computeBounds(ConfigDefinitions config)
	{
		Rectangle bounds = GeometryConverter.imageRectangleOf(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.background);
		bounds.setLocation(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getX(), config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getY());
		bounds.setSize(bounds.width - 10, bounds.height);
		return bounds;
	}

	@Override
	public QueryNodeData[] getDefaultStatuses()
	{
		GameOption game = (GameOption) gameCombo.getSelectedItem();
		// map the selected game option onto the matching stud variant
		QueryNodeData stud = QueryNodeData.ANY_SEVEN_CARD_STUD;
		// Identity is compared, not equals. The SEVEN_CARD option gives SEVEN_CARD_STUD and the
		// HILO option gives SEVEN_CARD_STUD_HI_LO. A null selection or any other object keeps the
		// any-stud term without throwing.
		if (game == getSorter().getFilter(LobbyFilterType.SEVEN_CARD))
			stud = QueryNodeData.SEVEN_CARD_STUD;
		else if (game == getSorter().getFilter(LobbyFilterType.SEVEN_CARD_HILO))
			stud = QueryNodeData.SEVEN_CARD_STUD_HI_LO;
		
		GameOption stakes = (GameOption) stakesCombo.getSelectedItem();
		// The limit term is fixed to LIMIT and seats to any. Only the stakes selection goes
		// through getGameType, so an empty stakes combo throws here.
		return new QueryNodeData[]{ QueryNodeData.RING, QueryNodeData.PLAY_MONEY,
				stud, QueryNodeData.LIMIT, stakes.getGameType(),
				getSorter().getFilter(LobbyFilterType.SEATS_ANY).getGameType()};
	}
}
