/*
 * Builds the filter controls for the play-money scheduled tournament list and turns them into
 * query terms. The constructor creates a FilterViewFactory that refresh later uses for the
 * betting-type and tournament-type combos. refresh also makes a hide-running check box and a
 * one-option game type combo, and reads the disabled game types from the config constants into
 * disabledGameTypes. getDefaultStatuses combines fixed terms, the check box, the two factory-built
 * combos and that list, so it depends on refresh having run first.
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
import definitions.ClientProperty;
import definitions.ConfigDefinitions;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import ui.dropdown.DropDownPane;

public class ScheduledTournamentPanel extends GameListPanel
{
	private NamedCheckBox runningFinishedBox;
	/**
	 * This raw list is filled by setState from GameFilterList. Its elements are copied into a
	 * QueryNodeData array, so each one must be a QueryNodeData.
	 */
	private List disabledGameTypes;
	private NamedComboBox tournamentTypeCombo;
	private NamedComboBox gameTypeCombo;

	private FilterViewFactory tableFilterFactory;

	private final PersistableRegistry listener7;

	public ScheduledTournamentPanel(GameModel gameModel, ComponentBuilder builder, ClientSettings settings, GameRules filterTable, PersistableRegistry listener, ConfigDefinitions config)
	{
		super(gameModel, builder, settings, "scheduled_PM");
		listener7 = listener;
		// The factory is created once per panel, so every refresh builds its combos through the
		// same factory.
		tableFilterFactory = new FilterViewFactory(filterTable, builder, config, listener);
	}

	@Override
	public void refresh(ConfigDefinitions config)
	{
		super.refresh(config);

		runningFinishedBox = getComponentBuilder().createCheckBox(config.lobbyDefs.lobby.tournamentsPane.publicPane.hideRunningCheckbox, withPrefix("runningFinished"), listener7);
		runningFinishedBox.addActionListener(this);

		// setState runs on each refresh, so a change to the disabled game types in the constants
		// takes effect at the next refresh.
		setState(config.constants);
		
		// The combo from createGameTypeCombo is held only in this local. The field gameTypeCombo
		// is set by createEnabledTypesCombo from the bettingType dropdown.
		NamedComboBox gameTypeBox = createGameTypeCombo(config);
		createEnabledTypesCombo(config);
		createTournamentTypeCombo(config);

		addComponent(gameTypeBox);
		addComponent(runningFinishedBox);
		addComponent(gameTypeCombo);
		addComponent(tournamentTypeCombo);
		listener7.attachAll(gameTypeBox, gameTypeCombo, tournamentTypeCombo, runningFinishedBox);
		addListeners(new Refreshable[] { gameTypeBox, gameTypeCombo, tournamentTypeCombo, runningFinishedBox });
	}

	private NamedComboBox createGameTypeCombo(ConfigDefinitions config)
	{
		NamedComboBox gameTypeBox = getComponentBuilder().createComboBox(config.lobbyDefs.lobby.tournamentsPane.publicPane.buyIn, withPrefix("gameType"), listener7);
		// Only the GAME_ANY option is added, so this combo offers a single choice.
		gameTypeBox.addItems(sortBy(LobbyFilterType.GAME_ANY));
		gameTypeBox.addActionListener(this);
		return gameTypeBox;
	}

	private void createTournamentTypeCombo(ConfigDefinitions config)
	{
		DropDownPane dropdown = config.lobbyDefs.lobby.tournamentsPane.publicPane.type;

		// The tournament-type filter is built from the dropdown plus this enabled-types string,
		// whereas the betting-type filter takes the dropdown alone.
		String typesList = config.constants.get(ClientProperty.LOBBY_ENABLEDTOURNAMENTTYPES_ENABLED_TYPES);

		tournamentTypeCombo = tableFilterFactory.createFilter(dropdown, typesList).build(this, keyPrefix, listener7);
	}

	private void createEnabledTypesCombo(ConfigDefinitions config)
	{
		DropDownPane dropdown = config.lobbyDefs.lobby.tournamentsPane.publicPane.bettingType;

		gameTypeCombo = tableFilterFactory.createFilter(dropdown).build(this, keyPrefix, listener7);
	}

	private void setState(PropertyMap constants)
	{
		String disabledTypes = constants.get(ClientProperty.LOBBY_TOURNAMENTGAMETYPEDROPDOWN_DISABLED_GAME_TYPES);
		// parseBoolean gives true only for the text true in any letter case; a missing value
		// (null) or any other text gives false.
		boolean showFlag = Boolean.parseBoolean(constants.get(ClientProperty.LOBBY_TOURNAMENTGAMETYPEDROPDOWN_SHOW_ALL_OPTION));

		disabledGameTypes = new GameFilterList(disabledTypes, showFlag, getSorter()).getResult();
	}

	@Override
	protected Rectangle computeBounds(ConfigDefinitions config)
	{
		// The bounds match the play-money cash panels: pmGames area, pmMilaNia origin, 10 pixels
		// narrower.
		Rectangle bounds = GeometryConverter.imageRectangleOf(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.background);
		bounds.setLocation(config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getX(), config.lobbyDefs.lobby.playMoneyPane.defaultMilaNia.getY());
		bounds.setSize(bounds.width - 10, bounds.height);
		return bounds;
	}

	@Override
	public QueryNodeData[] getDefaultStatuses()
	{
		QueryNodeData runningFinishedStatus = QueryNodeData.SCHEDULED_TOURNAMENT_ALL;
		GameOption gameType = (GameOption) gameTypeCombo.getSelectedItem();
		GameOption tournamentType = (GameOption) tournamentTypeCombo.getSelectedItem();
		// Ticking the box swaps the all-tournaments term for the hide term; an unticked box keeps
		// SCHEDULED_TOURNAMENT_ALL.
		if (runningFinishedBox.isSelected())
			runningFinishedStatus = QueryNodeData.SCHEDULED_TOURNAMENT_HIDE;

		List list = new ArrayList();
		list.add(QueryNodeData.SCHEDULED_TOURNAMENT);
		list.add(runningFinishedStatus);
		list.add(QueryNodeData.PLAY_MONEY);
		list.add(QueryNodeData.ANY_LIMIT);
		list.add(QueryNodeData.PM_ANY_STAKES);
		list.add(QueryNodeData.ANY_SEATS);
		list.add(gameType.getGameType());
		list.add(tournamentType.getGameType());
		// Eight fixed or selected terms come first, then every disabled game type; with two
		// disabled types the array has ten entries.
		list.addAll(disabledGameTypes);

		return (QueryNodeData[]) list.toArray(new QueryNodeData[list.size()]);
	}
}
