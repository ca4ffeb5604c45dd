package app.game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.callbacks.CallbackFactory;
import app.callbacks.MapCallbackRegistry;
import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.i18n.CreditsFactory;
import app.events5.HandEventType;
import app.lobby5.TournamentFormat;
import app.model.Level;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import app.poker.query.LobbyGameRegistry;
import app.preferences.UserPreferences;
import app.protocol.messages.PlayerHasMovedIndication;
import app.records.SeatIndex;
import app.records.SittingState;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.tabs.keys.TableSkinLoadTest;
import app.table2.TableController;
import app.strategy.StrategyFactory;
import app.table3.DeckTypeCardImages;
import app.tournament.TableKey;
import app.ui.navigation.NavigatorRegistry;
import definitions.ConfigDefinitions;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import org.junit.Test;
import time.Clock;

/**
 * Issue 9, table move: the tournament moves this client from table 1 to table 2 (2011); the window
 * keeps its context, and the seated player's controls follow it to table 2.
 */
public class TableMoveTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(509L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;

	/** An interface whose calls all return null, false or 0. */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) ->
				method.getReturnType().isPrimitive() && method.getReturnType() != void.class
						? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
	}

	@Test
	public void controlsFollowTheMoveToTheNewTable() throws Exception {
		ConfigDefinitions skin = TableSkinLoadTest.loadShippedSkin();
		SwingUtilities.invokeAndWait(() -> tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED));
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		tournament.setBlindSchedule(new LevelSchedule(Collections.singletonList(new Level(null, Long.valueOf(20L))), new LevelUpRule(1, 0, 600000L)));
		tournament.setLevelIndex(1);
		game.getClientUserInfo().setPlayerId(42);
		tournament.addPlayer(game.getTournament(42L, "player1"));
		Table from = tournament.createTable(1L);
		Table to = tournament.createTable(2L);

		ComponentBuilder session = new ComponentBuilder(new EmptyMessageProvider(), false, null);
		UserPreferences preferences = new UserPreferences();
		TableContextManager contexts = new TableContextManager(null, skin, game, null, session, new ClientSettings(), new Clock(), preferences, null);
		TableContext context = contexts.createContext(from);
		game.rules.TableEventListener actions = stub(game.rules.TableEventListener.class);
		NavigatorRegistry navigator = stub(NavigatorRegistry.class);
		List titles = new ArrayList();
		TableController controls = new TableController(stub(app.frame.OverlayController.class), stub(app.frame.ComponentLayer.class),
				titles::add, null, new StrategyFactory(context, actions, navigator), context, actions,
				new ClientSettings(), new DeckTypeCardImages(preferences, skin, session.getLayout()), stub(app.connection.ConnectionFactory.class),
				stub(app.client3.ClientContextView.class), navigator, stub(focus.FocusManagement.class), null, null, stub(app.link.LinkSender.class));
		assertFalse(controls.isSitOutEnabled());

		TableManager manager = new TableManager(null, new app.milania.WindowManager(skin, session, new ClientSettings(), null),
				contexts, null, null, null, game, null, new CallbackFactory(game, stub(app.callback.ActivatableFactory.class)), new MapCallbackRegistry());
		TableMessageHandler2 handler = new TableMessageHandler2(game, null, stub(messaging.EventBus.class),
				new AdapterFactory(null, game, null, null, new Clock(), null), new Clock(), null, manager,
				stub(game.rules.PlayerAddonCallback.class));
		PlayerHasMovedIndication moved = new PlayerHasMovedIndication(TOURNAMENT);
		moved.fromTable = new TableKey(Long.valueOf(1L), Integer.valueOf(3));
		moved.toTable = new TableKey(Long.valueOf(2L), Integer.valueOf(5));
		handler.handleSeatChange(moved);

		assertSame(to, context.getTable());
		// table 2's state seats the player: the sit-out box of the rebuilt controls shows
		to.getSeat(SeatIndex.ofIndex(5)).setState(SittingState.playing());
		to.getDeckState().setSeatIndex(SeatIndex.ofIndex(5));
		assertTrue(controls.isSitOutEnabled());
		// and the window title follows table 2's hands, no longer table 1's
		titles.clear();
		from.fireEvent(HandEventType.STARTING_NEW_HAND);
		to.setTableName("Table 2");
		to.fireEvent(HandEventType.STARTING_NEW_HAND);
		assertEquals(Collections.singletonList("Table 2"), titles);
	}
}
