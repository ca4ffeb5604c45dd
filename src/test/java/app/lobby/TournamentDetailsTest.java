/*
 * Feeds hand-built protocol messages and model values into the lobby's tournament-detail code,
 * then reads back what a table model, the display model or skin-built Swing panels show.
 * Tournaments are created with game.getSeat on the event thread. Messages enter through
 * TableMessageHandler2 or WaitingListModelUpdater. Panels are built only after the shared
 * DefaultPipeline has been initialized and loaded. Tests that build panels or load the skin skip
 * when there is no display.
 */
package app.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.client2.GameRepository;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.display.SummaryTableBuilder;
import app.graphics.GeometryConverter;
import app.i18n.CreditsFactory;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import app.lobby5.TournamentFormat;
import app.model2.DynamicState;
import app.model2.StaticState;
import app.pipeline.DefaultPipeline;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.EntrantsStateIndication;
import app.protocol.messages.PrizeListUpdate;
import app.protocol.messages.TablesStateIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.tourdetails.PresenterState;
import app.tournament.BettingType;
import app.tournament.DetailedTableInfo;
import app.tournament.LevelStructure;
import app.tournament.LevelUpRule;
import app.tournament.LevelUpType;
import app.tournament.PlayerEntrantTuple;
import app.tournament.Prize;
import app.tournament.TableInfo;
import app.tournament.TableKey;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import lobby.tables.TablesTableModel;
import lobby.tournament.StatusPanel;
import messages3.StateIndicationMessage;
import org.junit.Test;
import resource.ResourceLoader;
import time.Clock;
import time.Timestamp;
import tournament.model.TournamentInfo;
import tournament.model.TournamentStatus;
import waitinglist.WaitingListModelUpdater;

/**
 * Tournament details as the lobby wires them: the tables list of a running tournament (its
 * smallest and largest stack columns, from the tables state), and a sit-and-go's prizes tab (its
 * waiting list's prizes in the money of the waiting list's lobby row), and the open panel's
 * values, each in its own box, as the registration timer ticks; the tournament tab counts its
 * entrants, not its prizes; the tab's Register asks the tournament's buy-in, not its prize pool;
 * the tab's header shows the tournament's name in its name box.
 */
public class TournamentDetailsTest {

	/**
	 * Shared by each test's handlers, router, updater and panels, so state written through one of
	 * them (a seat, a lobby row, a prize list) is what the others read.
	 */
	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	/**
	 * Loaded only by tests that build panels. Box geometry is read from its model after openPanel
	 * or the header test has loaded it.
	 */
	private final DefaultPipeline pipeline = new DefaultPipeline();

	@Test
	public void tablesListShowsSmallestThenLargestStack() throws Exception {
		final SessionId id = SessionId.forPartition(506L);
		final Tournament2[] tournament = new Tournament2[1];
		// getSeat runs on the Swing event thread through invokeAndWait. The one-element array
		// carries the seat out, because the anonymous Runnable cannot assign a captured local.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament[0] = game.getSeat(id, TournamentFormat.SCHEDULED);
			}
		});
		tournament[0].setState(TournamentStatus.RUNNING);
		TableInfo table = new TableInfo();
		table.tableKey = new TableKey(Long.valueOf(50601L), Integer.valueOf(1));
		table.tableInfo = new DetailedTableInfo();
		table.tableInfo.smallestStack = Long.valueOf(1200L);
		table.tableInfo.largestStack = Long.valueOf(1800L);
		table.tableInfo.occupiedSeats = Integer.valueOf(2);
		TablesStateIndication state = new TablesStateIndication(id);
		// One table only, so the list has a single row, row 0.
		state.tables = Arrays.asList(table);
		new TableMessageHandler2(game, null, null, new AdapterFactory(null, game, null, null, new Clock(), null),
				new Clock(), null, null, null).handleTableState(state);

		TablesTableModel list = new TablesTableModel();
		list.setTournament(tournament[0]);
		// Columns 2 and 3 hold the smallest and then the largest stack as plain digits, 1200 and
		// 1800, with no money formatting.
		assertEquals("1200", list.getValueAt(0, 2));
		assertEquals("1800", list.getValueAt(0, 3));
	}

	@Test
	public void sitAndGoPrizesAreInTheWaitingListsMoney() {
		// The waiting list's lobby row supplies real money in USD. WAITING_LIST_ID 602 matches the
		// session id and snGId of the state below, and the prizes are expected in this row's
		// money.
		game.getLobbyModels().getLobbyModel().updateRows(GameType.SNG_WAITING_REAL_TEXAS, new LobbyRow[] {
				new LobbyRow(new LobbyRowId(602)).withAttribute(LobbyKey.WAITING_LIST_ID, Long.valueOf(602))
						.withAttribute(LobbyKey.MONETARY_TYPE, MonetaryType.REAL_MONEY)
						.withAttribute(LobbyKey.CURRENCY_TYPE, CurrencyType.USD) });
		StateIndicationMessage state = new StateIndicationMessage(SessionId.forWaitingList(602L));
		// Besides the single prize, the indication carries empty player and level lists and a
		// level-up rule of 300000 ms. That gives the updater a full static and dynamic state.
		state.dynamicState = new DynamicState();
		state.dynamicState.registeredPlayers = new ArrayList();
		state.staticState = new StaticState();
		state.staticState.snGId = Integer.valueOf(602);
		state.staticState.bettingType = new BettingType(1);
		state.staticState.levelStructure = new LevelStructure();
		state.staticState.levelStructure.levels = new ArrayList();
		state.staticState.levelStructure.levelUpRule = new LevelUpRule();
		state.staticState.levelStructure.levelUpRule.type = new LevelUpType(1);
		state.staticState.levelStructure.levelUpRule.length = Long.valueOf(300000L);
		Prize first = new Prize();
		first.cashValue = Long.valueOf(1950L);
		state.staticState.prizes = Arrays.asList(first);

		new WaitingListModelUpdater(game.getDisplayModel(), game.getLobbyModels()).onStateIndication(state);

		// 1950 in USD real money is expected as "$19.50" in the second column of the first summary
		// row.
		assertEquals("$19.50", SummaryTableBuilder.buildSummaryRows(game.getDisplayModel().getEntries())[0][1]);
	}

	@Test
	public void openPanelKeepsPrizePoolAndEntrantsWhenTheRegistrationTimerTicks() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		TourLobbyPanel panel = openPanel();
		TourDetailsTexts texts = new TourDetailsTexts(panel, new EmptyMessageProvider(), new Clock());

		// The summary includes "7" and "$10". The details update that follows is for an open
		// tournament whose timestamps are one hour (3600000 ms) ahead, and afterwards both values
		// must still be on labels.
		texts.updateSummary("Sunday", "3000", false, "7", "9", "$10");
		Timestamp later = new Timestamp(System.currentTimeMillis() + 3600000L);
		texts.updateDetails(TournamentStatus.OPEN, new Clock().now().durationTo(later), later, later);

		List shown = new ArrayList();
		collectTexts(panel.getContainer(), shown);
		// The failure message lists every label text found, to show what replaced the values.
		assertTrue(shown.toString(), shown.contains("$10") && shown.contains("7"));
	}

	@Test
	public void tournamentTabCountsEntrantsNotPrizes() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		final SessionId id = SessionId.forPartition(503L);
		final Tournament2[] tournament = new Tournament2[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament[0] = game.getSeat(id, TournamentFormat.SCHEDULED);
			}
		});
		TableMessageHandler2 handler = new TableMessageHandler2(game, null, null,
				new AdapterFactory(null, game, null, null, new Clock(), null), new Clock(), null, null, null);
		EntrantsStateIndication entrants = new EntrantsStateIndication(id);
		// Two entrants and three prizes: the entrants box must read 2, so a count taken from the
		// prize list would show 3 and fail.
		entrants.entrants = Arrays.asList(entrant(7, "Opponent"), entrant(8, "player1"));
		handler.handleEntrantsState(entrants);
		tournament[0].setSettingsPolicy(new CreditsFactory(MonetaryType.REAL_MONEY, CurrencyType.USD));
		PrizeListUpdate prizes = new PrizeListUpdate(id);
		prizes.prizes = Arrays.asList(prize(1000L), prize(600L), prize(400L));
		handler.handlePrizeListUpdate(prizes);

		TourLobbyPanel panel = openPanel();
		TournamentInfoProvider info = new TournamentInfoProvider(game, new EmptyMessageProvider());
		// The info provider is started on the tournament before PresenterState.showHeader reads
		// it.
		info.start(tournament[0], null);
		new PresenterState(panel, info, new TourDetailsTexts(panel, new EmptyMessageProvider(), new Clock()), game,
				new EmptyMessageProvider()).showHeader(tournament[0]);

		// textAt matches bounds exactly, so the entrants label must sit on the skin's
		// registeredPlayers rectangle, in its parent's coordinates.
		Rectangle entrantsBox = GeometryConverter.toAwtRectangle(pipeline.getModel().commonDefs.tourEssentialsPane.openPanel.registeredPlayers);
		assertEquals("2", textAt(panel.getContainer(), entrantsBox));
	}

	@Test
	public void registerFromTheTabAsksTheBuyInNotThePrizePool() throws Exception {
		// Builds no panel and loads no skin, so this test runs without a display.
		final SessionId id = SessionId.forPartition(506L);
		final Tournament2[] tournament = new Tournament2[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament[0] = game.getSeat(id, TournamentFormat.SCHEDULED);
			}
		});
		CreditsFactory usd = new CreditsFactory(MonetaryType.REAL_MONEY, CurrencyType.USD);
		// as TournamentInfoHandler and StackUpdateAction keep them: $2 + $0.20 fee, a $18 pool
		tournament[0].setEntryFee(usd.create(200L));
		tournament[0].setAddonPrice(usd.create(20L));
		tournament[0].setBuyIn(usd.create(1800L));

		// the router the tab's Register (RegisterPresenter) asks for the dialog's tournament
		TournamentInfo shown = new RequestRouter(game).routeByName(tournament[0], false);

		// The dialog's buy-in must be the entry fee (200) and its fee the add-on price (20). The
		// 1800 stored as the buy-in, the pool, must appear in neither.
		assertEquals(200L, shown.getBuyIn().getAmount());
		assertEquals(20L, shown.getFee().getAmount());
	}

	@Test
	public void tournamentTabHeaderShowsTheNameInTheNameBox() {
		assumeFalse(GraphicsEnvironment.isHeadless());
		// The header reads its layout from the loaded model, so the pipeline is loaded before
		// StatusPanel is built.
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		StatusPanel header = new StatusPanel(new ComponentBuilder(new EmptyMessageProvider(), false, null), pipeline.getModel());

		// as TournamentPanel refreshes it on a general change
		header.setStatus("Running");
		header.setTitle("Loopback Sunday Special");

		Rectangle nameBox = GeometryConverter.toAwtRectangle(pipeline.getModel().lobbyDefs.lobby.tournamentsPane.specificTour.tourHeader.tournamentName);
		assertEquals("Loopback Sunday Special", textAt(header.getContainer(), nameBox));
	}

	/** The tournament tab's open panel as the lobby builds it from the skin. */
	private TourLobbyPanel openPanel() {
		// Each call initializes and loads the shared pipeline again before building, so a test
		// that calls it always has a loaded model for later box lookups.
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		TourLobbyPanel panel = new TourLobbyPanel(new ComponentBuilder(new EmptyMessageProvider(), false, null));
		panel.build(pipeline.getModel(), true);
		return panel;
	}

	/**
	 * Builds a prize of the given cash value in cents, with an empty tickets list.
	 */
	private static Prize prize(long cents) {
		Prize prize = new Prize();
		prize.cashValue = Long.valueOf(cents);
		prize.tickets = new ArrayList();
		return prize;
	}

	/**
	 * Builds an entrant with only a player id and a nickname.
	 */
	private static PlayerEntrantTuple entrant(int id, String nick) {
		PlayerEntrantTuple entrant = new PlayerEntrantTuple();
		entrant.playerId = Integer.valueOf(id);
		entrant.nickname = nick;
		return entrant;
	}

	/** The text of the label in the given box of the skin. */
	private static String textAt(Container c, Rectangle box) {
		// Depth-first search that returns the text of the first JLabel whose bounds equal the box.
		// It looks inside containers that are not labels, and returns null when no label matches,
		// which then fails the caller's assertEquals.
		for (Component child : c.getComponents()) {
			String text = child instanceof JLabel && child.getBounds().equals(box) ? ((JLabel) child).getText()
					: child instanceof Container ? textAt((Container) child, box) : null;
			if (text != null) {
				return text;
			}
		}
		return null;
	}

	/**
	 * Adds the text of every JLabel in the tree, depth first. It does not look inside a label's
	 * own children.
	 */
	private static void collectTexts(Container c, List texts) {
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel) {
				texts.add(((JLabel) child).getText());
			} else if (child instanceof Container) {
				collectTexts((Container) child, texts);
			}
		}
	}
}
