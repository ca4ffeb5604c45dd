package app.game2;

import static org.junit.Assert.assertEquals;

import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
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
import app.tabs.keys.TableSkinLoadTest;
import app.ui.navigation.NavigatorRegistry;
import definitions.ConfigDefinitions;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import org.junit.Test;
import time.Clock;
import ui.rebuy.RebuyDialog;

/**
 * Issue 25, item 3: a click on the tournament table's Rebuy button asks for the rebuy (the
 * controller's requestRebuy, the table actions' rebuy request for the tournament).
 */
public class RebuyButtonTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;

	@Test
	public void theRebuyButtonAsksForTheRebuy() throws Exception {
		ConfigDefinitions skin = TableSkinLoadTest.loadShippedSkin();
		SwingUtilities.invokeAndWait(() -> tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED));
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		tournament.setBlindSchedule(new LevelSchedule(Collections.singletonList(new Level(null, Long.valueOf(20L))), new LevelUpRule(1, 0, 600000L)));
		tournament.setLevelIndex(1);
		Table table = tournament.createTable(1L);

		ComponentBuilder session = new ComponentBuilder(new EmptyMessageProvider(), false, null);
		UserPreferences preferences = new UserPreferences();
		TableContext context = new TableContextManager(null, skin, game, null, session, new ClientSettings(), new Clock(), preferences, null)
				.createContext(table);
		// the table actions record the rebuy requests they are asked for
		final List rebuys = new ArrayList();
		game.rules.TableEventListener actions = (game.rules.TableEventListener) Proxy.newProxyInstance(
				game.rules.TableEventListener.class.getClassLoader(), new Class[] { game.rules.TableEventListener.class },
				(proxy, method, args) -> {
					if (method.getName().equals("onPlayerChecked")) {
						rebuys.add(args[0]);
					}
					return method.getReturnType().isPrimitive() && method.getReturnType() != void.class
							? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null;
				});
		NavigatorRegistry navigator = stub(NavigatorRegistry.class);
		TableController controls = new TableController(stub(app.frame.OverlayController.class), stub(app.frame.ComponentLayer.class),
				title -> { }, null, new StrategyFactory(context, actions, navigator), context, actions,
				new ClientSettings(), new DeckTypeCardImages(preferences, skin, session.getLayout()), stub(app.connection.ConnectionFactory.class),
				stub(app.client3.ClientContextView.class), navigator, stub(focus.FocusManagement.class), null, null, stub(app.link.LinkSender.class));

		button(rebuyButton(controls)).doClick();

		assertEquals(Collections.singletonList(tournament.getSeating()), rebuys);
	}

	/** The Rebuy button the controller built for the table (its components are private). */
	private static RebuyDialog rebuyButton(TableController controls) throws Exception {
		Field field = TableController.class.getDeclaredField("components");
		field.setAccessible(true);
		for (Iterator i = ((List) field.get(controls)).iterator(); i.hasNext();) {
			Object component = i.next();
			if (component instanceof RebuyDialog) {
				return (RebuyDialog) component;
			}
		}
		throw new AssertionError("no Rebuy button at the tournament table");
	}

	private static AbstractButton button(RebuyDialog dialog) {
		Container panel = dialog.getWindow().getContainer();
		for (Component child : panel.getComponents()) {
			if (child instanceof AbstractButton) {
				return (AbstractButton) child;
			}
		}
		throw new AssertionError("the Rebuy panel has no button");
	}

	/** An interface whose calls all return null, false or 0. */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) ->
				method.getReturnType().isPrimitive() && method.getReturnType() != void.class
						? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
	}
}
