/*
 * Builds the filter controls for the real-money Texas hold'em ring list and turns their choices
 * into query terms. refresh makes three combos and two check boxes from the holdemPane config,
 * each named through withPrefix and given the shared registry. It then adds them to the panel,
 * attaches them to the registry and registers them as refreshables. getDefaultStatuses reads all
 * three combo fields, so refresh must have run first.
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

/**
 * Real-money Texas hold'em ring panel. Unlike the play-money panels it adds a seats combo and
 * micro stakes, and takes its bounds from rmMilaNia.
 */
public class TexasHoldemTalroTixPanel extends GameListPanel
{
	private NamedComboBox bettingTypeCombo;
	private NamedComboBox stakesCombo;
	private NamedComboBox seatsCombo;

	/**
	 * The registry is kept from the constructor because each refresh hands it to every control it
	 * creates.
	 */
	private PersistableRegistry listener8;

	public TexasHoldemTalroTixPanel(GameModel gameModel, ComponentBuilder builder, ClientSettings settings, PersistableRegistry listener)
	{
		super(gameModel, builder, settings, "milaNia_RM_TH");
		listener8 = listener;
	}

	@Override
	public void refresh(ConfigDefinitions config)
	{
		// The superclass refresh runs before the controls are built, and every field below is
		// reassigned on each call.
		super.refresh(config);

		bettingTypeCombo = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.milaNiaPane.holdemPane.bettingTypeCombo, withPrefix("bettingType"), listener8);
		bettingTypeCombo.addItems(getSorter().getFilter(LobbyFilterType.TEXAS_NO_LIMIT), getSorter().getFilter(LobbyFilterType.TEXAS_POT_LIMIT), getSorter().getFilter(LobbyFilterType.TEXAS_FIXED_LIMIT));
		bettingTypeCombo.addActionListener(this);

		stakesCombo = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.milaNiaPane.holdemPane.stakesCombo, withPrefix("stakes"), listener8);
		stakesCombo.addItems(getSorter().getFilter(LobbyFilterType.STAKES_MICRO), getSorter().getFilter(LobbyFilterType.STAKES_LOW), getSorter().getFilter(LobbyFilterType.STAKES_MEDIUM), getSorter().getFilter(LobbyFilterType.STAKES_HIGH));
		stakesCombo.addActionListener(this);

		seatsCombo = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.milaNiaPane.holdemPane.seatsCombo, withPrefix("seats"), listener8);
		// The play-money panels fix seats to any in their query; here the seats term follows this
		// combo's selection.
		seatsCombo.addItems(getSorter().getFilter(LobbyFilterType.SEATS_3_TO_7), getSorter().getFilter(LobbyFilterType.SEATS_8_TO_10), getSorter().getFilter(LobbyFilterType.SEATS_2), getSorter().getFilter(LobbyFilterType.SEATS_ANY));
		seatsCombo.addActionListener(this);

		emptyFilter = getComponentBuilder().createCheckBox(config.lobbyDefs.lobby.milaNiaPane.holdemPane.hideEmptyCheckBox, withPrefix("hideEmpty"), listener8);
		emptyFilter.addActionListener(this);

		fullFilter = getComponentBuilder().createCheckBox(config.lobbyDefs.lobby.milaNiaPane.holdemPane.hideFullCheckBox, withPrefix("hideFull"), listener8);
		fullFilter.addActionListener(this);

		addComponent(emptyFilter);
		addComponent(fullFilter);
		addComponent(bettingTypeCombo);
		addComponent(stakesCombo);
		addComponent(seatsCombo);
		// Every existing control appears in addComponent, attachAll and addListeners alike, so a
		// new control needs adding in all three places.
		listener8.attachAll(bettingTypeCombo, stakesCombo, seatsCombo, emptyFilter, fullFilter);
		addListeners(new Refreshable[] { bettingTypeCombo, stakesCombo, seatsCombo, emptyFilter, fullFilter });
	}

	@Override
	protected Rectangle computeBounds(ConfigDefinitions config)
	{
		// The bounds use the rmMilaNia area and origin, 10 pixels narrower; 600 wide becomes
		// 590.
		Rectangle bounds = GeometryConverter.imageRectangleOf(config.lobbyDefs.lobby.milaNiaPane.background);
		bounds.setLocation(config.lobbyDefs.lobby.milaNiaPane.getX(), config.lobbyDefs.lobby.milaNiaPane.getY());
		bounds.setSize(bounds.width - 10, bounds.height);
		return bounds;
	}

	@Override
	public QueryNodeData[] getDefaultStatuses()
	{
		GameOption bettingType = (GameOption) bettingTypeCombo.getSelectedItem();
		GameOption stakes = (GameOption) stakesCombo.getSelectedItem();
		GameOption seats = (GameOption) seatsCombo.getSelectedItem();
		// Six terms: ring, real money and hold'em, then the betting, stakes and seats selections
		// in that order. Any combo without a selection yields null, and its getGameType call
		// throws.
		return new QueryNodeData[]{ QueryNodeData.RING, QueryNodeData.REAL_MONEY,
				QueryNodeData.TEXAS_HOLDEM, bettingType.getGameType(), stakes.getGameType(),
				seats.getGameType()};
	}
}
