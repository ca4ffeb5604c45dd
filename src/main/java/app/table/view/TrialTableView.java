/*
 * A lobby screen for the TRIAL category. It registers itself with the ActivatableFactory when
 * built and removes itself in dispose. Action names pick a sub-view from GameType. Session results
 * and navigation requests look up the table by id, accept it only if it is non-null and its
 * currency is valid, and pass its description and name to the TableEventListener as a created or
 * opened table. canNavigateTo also requires the table to be active.
 */
package app.table.view;

import app.base.ActionHandler;
import app.base.BaseController;
import app.callback.ActivatableFactory;
import app.callback.ResultCallback;
import app.client2.AbstractTableContext;
import app.client2.GameModel;
import app.client2.LobbySelection;
import app.client2.Tournament2;
import definitions.ConfigDefinitions;
import app.lobby5.GameCategory;
import app.lobby5.GameType;
import app.sessions.SessionId;
import app.ui.navigation.TournamentNavigator;

import lingo.MessageProvider;
import lobby3.AbstractLobbyScreen;
import lobby3.LobbyScreen;
import lobby3.TableEventListener;

public class TrialTableView extends AbstractLobbyScreen
							implements ResultCallback, ActionHandler, TournamentNavigator {

	private TableEventListener tableListener;
	private ActivatableFactory registry;
	private GameModel playerLookup;

	public TrialTableView(LobbyScreen factory, ConfigDefinitions config, LobbySelection selection,
			MessageProvider formatter,
			TableEventListener tableListener, ActivatableFactory registry, 
			GameModel playerLookup) {
		
		super(formatter, selection, GameCategory.TRIAL);
		
		this.tableListener = tableListener;
		this.registry = registry;
		this.playerLookup = playerLookup;

		// A plain BaseController serves as the state provider, so this screen adds no state
		// behaviour of its own.
		setState(new BaseController());
		
		// The window is initialized from config and hidden before it is handed to setWindow.
		factory.initialize(config);
		factory.setVisible(false);
		setWindow(factory);
		
		// Registration happens in the constructor and is undone only by dispose, through
		// unregister.
		register();
	}

	private void register() {
		registry.addListener(this);
	}

	private void unregister() {
		registry.removeListener(this);
	}

	@Override
	public void dispose() {
		unregister();
	}

	@Override
	public void onAction(String game) {
		// Names map directly to sub-views, for example "texas" to CASH_PLAY_TEXAS and
		// "sng_waiting" to SNG_WAITING_PLAY. Names that are not listed do nothing.
		if (game.equals("texas")) {
			screenManager.setSubView(GameType.CASH_PLAY_TEXAS);
		} else if (game.equals("omaha")) {
			screenManager.setSubView(GameType.CASH_PLAY_OMAHA);
		} else if (game.equals("5cd")) {
			screenManager.setSubView(GameType.CASH_PLAY_5CD);
		} else if (game.equals("7cs")) {
			screenManager.setSubView(GameType.CASH_PLAY_7CS);
		} else if (game.equals("sng_waiting")) {
			screenManager.setSubView(GameType.SNG_WAITING_PLAY);
		} else if (game.equals("sng_running")) {
			screenManager.setSubView(GameType.SNG_RUNNING_PLAY);
		} else if (game.equals("scheduled")) {
			screenManager.setSubView(GameType.SCHEDULED_PLAY);
		}
	}

	@Override
	public void onResult(SessionId id) {
		// The lookup result is cast before the check. A null result casts without error and is
		// then rejected by isEligible, so no event is sent.
		Tournament2 table = (Tournament2) playerLookup.getTable(id);
		if (isEligible(table)) {
			
			String type = table.getDescription();
			String entry = table.getName();
			
			tableListener.onTableCreated(id, type, entry);
		}
	}

	@Override
	public boolean canNavigateTo(SessionId id) {
		// Inactive tables are refused here before eligibility is checked, a condition that
		// onResult and navigateTo do not apply.
		AbstractTableContext table = playerLookup.getTable(id);
		if (table != null && table.isActive()) {
			return isEligible((Tournament2)table);
		}
		return false;
	}

	@Override
	public void navigateTo(SessionId id) {
		Tournament2 table = (Tournament2) playerLookup.getTable(id);
		if (isEligible(table)) {
			
			String type = table.getDescription();
			String entry = table.getName();

			tableListener.onTableOpened(id, type, entry);
		}
	}

	/**
	 * A table is eligible only if it exists and its currency reports itself valid.
	 */
	private boolean isEligible(Tournament2 table) {
		return table != null && table.getCurrency().isValid();
	}
}
