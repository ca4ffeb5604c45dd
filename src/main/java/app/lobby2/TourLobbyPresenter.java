/*
 * Chooses which tournament-details state object drives the lobby panel, and forwards table
 * updates, timer ticks, tournament events and button actions to it. Once registration is closed, a
 * map from tournament status to state supplies the choice. Until then, or while no tournament is
 * known, a separate default state is used. selectPresenter runs before refreshes and view updates,
 * and a repeating timer keeps refreshing until dispose cancels it and closes the shared info
 * provider.
 */
package app.lobby2;

import java.util.HashMap;
import java.util.Map;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.GameModel;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.game2.TableContext;
import app.lobby.LobbyController;
import app.lobby.RequestRouter;
import app.lobby5.LobbyConnection;
import app.lobby5.TournamentFormat;
import app.tourdetails.CancelledPresenter;
import app.tourdetails.FinishedPresenter;
import app.tourdetails.FrozenPresenter;
import app.tourdetails.OpenAnnouncedPresenter;
import app.tourdetails.PresenterState;
import app.tourdetails.RegisterPresenter;
import app.tourdetails.RunningPresenter;
import app.tourdetails.UndefinedPresenter;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;
import time.Clock;
import timers.Cancellable;
import timers.TimerFactory;
import tournament.model.TournamentStatus;

public class TourLobbyPresenter extends BaseComponent implements TourTableListener,
		ActionHandler, TournamentEventListener {

	private GameModel gameService;
	private PresenterState activePresenter;
	/**
	 * Several statuses may share one state instance, as the factories show; values are read
	 * through raw types and cast to PresenterState.
	 */
	private Map presenterByStatus;
	private PresenterState defaultPresenter;
	/**
	 * Set by the constructor and nulled by dispose.
	 */
	private Cancellable refreshTimer;

	private TourLobbyPresenter(GameModel gameService,
			TournamentInfoProvider stateProvider, Map presenterByStatus,
			TourLobbyPanel lobbyPanel, TourDetailsTexts tourDetailsTexts,
			TimerFactory timerFactory, MessageProvider textBundle) {
		super(textBundle);
		this.gameService = gameService;
		this.setWindow(lobbyPanel);
		this.setState(stateProvider);
		defaultPresenter = new UndefinedPresenter(lobbyPanel, stateProvider,
				tourDetailsTexts, gameService, textBundle);
		// The default is assigned first because selectPresenter reads activePresenter to find the
		// tournament.
		activePresenter = defaultPresenter;
		this.presenterByStatus = presenterByStatus;
		selectPresenter();
		// The timer starts last, after a state has been selected, with a period of 1000 in the
		// timer factory's units.
		this.refreshTimer = timerFactory.startRepeating(1000, new RefreshActionListener(this));
	}

	/**
	 * Lobby variant: announced, open and unregistration-closed tournaments all share one
	 * RegisterPresenter, which is the only state given the connection, router and lobby
	 * controller.
	 */
	public static TourLobbyPresenter create(GameModel gameService, LobbyConnection connection, TimerFactory timerFactory, ComponentBuilder cb, Clock clock, RequestRouter rr, LobbyController lobbyController) {
		final TournamentInfoProvider stateProvider = new TournamentInfoProvider(gameService, cb.getResources());
		stateProvider.setActive3(true);
		final Map presenterByStatus = new HashMap();
		final TourLobbyPanel lobbyPanel = new TourLobbyPanel(cb);
		final TourDetailsTexts tourDetailsTexts = new TourDetailsTexts(lobbyPanel, cb.getResources(), clock);
		presenterByStatus.put(TournamentStatus.RUNNING, new RunningPresenter(lobbyPanel, stateProvider, tourDetailsTexts, gameService, cb.getResources()));
		presenterByStatus.put(TournamentStatus.FINISHED, new FinishedPresenter(lobbyPanel, stateProvider, tourDetailsTexts, gameService, cb.getResources()));
		presenterByStatus.put(TournamentStatus.CANCELLED, new CancelledPresenter(lobbyPanel, stateProvider, tourDetailsTexts, gameService, cb.getResources()));
		presenterByStatus.put(TournamentStatus.FROZEN, new FrozenPresenter(lobbyPanel, stateProvider, tourDetailsTexts, gameService, cb.getResources()));
		final RegisterPresenter registerPresenter = new RegisterPresenter(lobbyPanel, stateProvider, tourDetailsTexts, connection, gameService, cb.getResources(), rr, lobbyController);
		presenterByStatus.put(TournamentStatus.ANNOUNCED, registerPresenter);
		presenterByStatus.put(TournamentStatus.OPEN, registerPresenter);
		presenterByStatus.put(TournamentStatus.OPEN_UNREGISTRATION_CLOSED, registerPresenter);
		final TourLobbyPresenter p = new TourLobbyPresenter(gameService, stateProvider, presenterByStatus, lobbyPanel, tourDetailsTexts, timerFactory, cb.getResources());
		// Registering as a listener makes panel actions arrive in onAction, which hands them to
		// the active state.
		lobbyPanel.addListener(p);
		return p;
	}

	/**
	 * Table variant: announced and open share one UndefinedPresenter, unregistration-closed gets
	 * an OpenAnnouncedPresenter, and no register state is built.
	 */
	public static TourLobbyPresenter create(GameModel m, TableContext ctx, TimerFactory timerFactory) {
		final TournamentInfoProvider stateProvider = new TournamentInfoProvider(m, ctx.getResources());
		stateProvider.setActive3(true);
		final Map presenterByStatus = new HashMap();
		final TourLobbyPanel lobbyPanel = new TourLobbyPanel(ctx.getComponentBuilder());
		final TourDetailsTexts tourDetailsTexts = new TourDetailsTexts(lobbyPanel, ctx.getResources(), ctx.getClock());
		presenterByStatus.put(TournamentStatus.RUNNING, new RunningPresenter(lobbyPanel, stateProvider, tourDetailsTexts, m, ctx.getResources()));
		presenterByStatus.put(TournamentStatus.FINISHED, new FinishedPresenter(lobbyPanel, stateProvider, tourDetailsTexts, m, ctx.getResources()));
		presenterByStatus.put(TournamentStatus.CANCELLED, new CancelledPresenter(lobbyPanel, stateProvider, tourDetailsTexts, m, ctx.getResources()));
		presenterByStatus.put(TournamentStatus.FROZEN, new FrozenPresenter(lobbyPanel, stateProvider, tourDetailsTexts, m, ctx.getResources()));
		final UndefinedPresenter u = new UndefinedPresenter(lobbyPanel, stateProvider, tourDetailsTexts, m, ctx.getResources());
		presenterByStatus.put(TournamentStatus.ANNOUNCED, u);
		presenterByStatus.put(TournamentStatus.OPEN, u);
		presenterByStatus.put(TournamentStatus.OPEN_UNREGISTRATION_CLOSED, new OpenAnnouncedPresenter(lobbyPanel, stateProvider, tourDetailsTexts, m, ctx.getResources()));
		final TourLobbyPresenter p = new TourLobbyPresenter(m, stateProvider, presenterByStatus, lobbyPanel, tourDetailsTexts, timerFactory, ctx.getResources());
		lobbyPanel.addListener(p);
		return p;
	}

	@Override
	public void dispose() {
		refreshTimer.cancel();
		// The timer is cancelled before the provider is closed, and the field is nulled so the
		// presenter no longer refers to the timer.
		refreshTimer = null;
		((TournamentInfoProvider) getStateProvider()).close();
	}

	public void onTableUpdate(Tournament2 table) {
		((TournamentInfoProvider) getStateProvider()).start(table, this);
		// Order: start the provider on the new table, reselect the state, refresh all data, then
		// redraw.
		selectPresenter();
		refreshAll();
		updateView();
	}

	final void refreshAll() {
		activePresenter.refreshAll();
	}

	public void onAction(String actionCommand) {
		activePresenter.handleAction(actionCommand, gameService);
	}

	public void onEvent(TournamentEvent event) {
		selectPresenter();
		// Every event reselects first. A general change redraws only once the provider holds a
		// tournament, a performed rebuy only refreshes the active state, and other event types do
		// nothing more.
		if (event.getType() == TournamentEventType.GENERAL_CHANGE) {
			if (((TournamentInfoProvider) getStateProvider()).getTournament() == null)
				return;
			updateView();
		} else if (event.getType() == TournamentEventType.REBUY_PERFORMED) {
			activePresenter.refresh();
		}
	}

	/**
	 * Falls back to the default state when there is no tournament or its registration is still
	 * open. Otherwise every status that can occur needs a map entry, because a missing key makes
	 * get return null and that null becomes the active state.
	 */
	void selectPresenter() {
		Tournament2 t = activePresenter.findTournament();
		if (t == null || !t.isRegistrationClosed()) {
			activePresenter = defaultPresenter;
		} else {
			TournamentStatus status = t.getState();
			activePresenter = (PresenterState) presenterByStatus.get(status);
		}
	}

	public void updateView() {
		activePresenter.updateButtons();
		// The tournament must be non-null here, because its description is read without a check.
		final Tournament2 tour = activePresenter.getTournament();
		activePresenter.refresh();
		if (tour.getDescription() != null) {
			activePresenter.showHeader(tour);
			// Sit-and-go tournaments get their panel cleared instead of clock updates.
			if (tour.getSolneNo() == TournamentFormat.SIT_AND_GO) {
				activePresenter.clearPanel();
			} else {
				activePresenter.updateClocks();
			}
		}
		((TourLobbyPanel) getWindow()).repaint();
	}

	/**
	 * Rebuilds the panel's components for the new layout and refreshes the active state so they
	 * are filled again.
	 */
	public void rebuild(ConfigDefinitions defs, boolean compact) {
		((TourLobbyPanel) getWindow()).build(defs, compact);
		activePresenter.refresh();
	}

}
