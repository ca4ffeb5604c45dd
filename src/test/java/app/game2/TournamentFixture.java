package app.game2;

import app.client2.GameRepository;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.frame.ComponentLayer;
import app.frame.MessageReceiver;
import app.i18n.CreditsFactory;
import app.lobby5.TournamentFormat;
import app.model.Level;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import app.poker.query.LobbyGameRegistry;
import app.preferences.UserPreferences;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.strategy.StrategyFactory;
import app.table2.TableController;
import app.table3.DeckTypeCardImages;
import app.tournament.FinishedPlayerTuple;
import app.tabs.keys.TableSkinLoadTest;
import app.ui.navigation.NavigatorRegistry;
import definitions.ConfigDefinitions;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Collections;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import time.Clock;

/**
 * A scheduled tournament at its first level, the shipped table skin, a table context manager, and
 * table controls built with stubs for what a test does not look at.
 */
public class TournamentFixture {
	public final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	public final ConfigDefinitions skin = TableSkinLoadTest.loadShippedSkin();
	public final ComponentBuilder session = new ComponentBuilder(new EmptyMessageProvider(), false, null);
	public final UserPreferences preferences = new UserPreferences();
	public final TableContextManager contexts = new TableContextManager(null, skin, game, null, session, new ClientSettings(),
			new Clock(), preferences, null);
	public Tournament2 tournament;
	/** The overlay the table's dialogs sit on; a test that watches the dialog layer sets a real one. */
	public app.frame.OverlayController overlay = stub(app.frame.OverlayController.class);

	public TournamentFixture(SessionId id) throws Exception {
		SwingUtilities.invokeAndWait(() -> tournament = game.getSeat(id, TournamentFormat.SCHEDULED));
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		tournament.setBlindSchedule(new LevelSchedule(Collections.singletonList(new Level(null, Long.valueOf(20L))), new LevelUpRule(1, 0, 600000L)));
		tournament.setLevelIndex(1);
	}

	/** The table's controls on the given layer, title receiver and table actions. */
	public TableController controls(TableContext context, ComponentLayer layer, MessageReceiver title,
			game.rules.TableEventListener actions) {
		NavigatorRegistry navigator = stub(NavigatorRegistry.class);
		return new TableController(overlay, layer, title, null,
				new StrategyFactory(context, actions, navigator), context, actions, new ClientSettings(),
				new DeckTypeCardImages(preferences, skin, session.getLayout()), stub(app.connection.ConnectionFactory.class),
				stub(app.client3.ClientContextView.class), navigator, stub(focus.FocusManagement.class), null, null, stub(app.link.LinkSender.class));
	}

	/** An interface whose calls all return null, false or 0. */
	@SuppressWarnings("unchecked")
	public static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) ->
				method.getReturnType().isPrimitive() && method.getReturnType() != void.class
						? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
	}

	/** A finisher of the tournament's finish (2006): the player and its rank. */
	public static FinishedPlayerTuple finisher(int playerId, int rank) {
		FinishedPlayerTuple finisher = new FinishedPlayerTuple();
		finisher.playerId = Integer.valueOf(playerId);
		finisher.rank = Integer.valueOf(rank);
		return finisher;
	}
}
