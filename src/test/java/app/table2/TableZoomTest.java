package app.table2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.frame.ComponentLayer;
import app.game2.TableContext;
import app.game2.TableContextManager;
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
import app.table3.DeckTypeCardImages;
import app.tabs.keys.TableSkinLoadTest;
import app.ui.navigation.NavigatorRegistry;
import definitions.ConfigDefinitions;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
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
 * Issue 23, zoom: a drag of the window's corner hands the new zoom to the table's controls; the bet
 * panel and the option checkboxes move with the table and stay inside it, and are back in their
 * places at 100%.
 */
public class TableZoomTest {

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private final List<Container> added = new ArrayList<Container>();
	private Tournament2 tournament;

	/** An interface whose calls all return null, false or 0. */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) ->
				method.getReturnType().isPrimitive() && method.getReturnType() != void.class
						? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
	}

	@Test
	public void betPanelAndCheckboxesFollowTheZoom() throws Exception {
		ConfigDefinitions skin = TableSkinLoadTest.loadShippedSkin();
		SwingUtilities.invokeAndWait(() -> tournament = game.getSeat(SessionId.forPartition(509L), TournamentFormat.SCHEDULED));
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		tournament.setBlindSchedule(new LevelSchedule(Collections.singletonList(new Level(null, Long.valueOf(20L))), new LevelUpRule(1, 0, 600000L)));
		tournament.setLevelIndex(1);
		Table table = tournament.createTable(1L);
		ComponentBuilder session = new ComponentBuilder(new EmptyMessageProvider(), false, null);
		UserPreferences preferences = new UserPreferences();
		TableContext context = new TableContextManager(null, skin, game, null, session, new ClientSettings(), new Clock(),
				preferences, null).createContext(table);
		game.rules.TableEventListener actions = stub(game.rules.TableEventListener.class);
		NavigatorRegistry navigator = stub(NavigatorRegistry.class);
		ComponentLayer layer = (ComponentLayer) Proxy.newProxyInstance(ComponentLayer.class.getClassLoader(),
				new Class[] { ComponentLayer.class }, (proxy, method, args) -> {
					if (method.getName().equals("add"))
						added.add((Container) args[0]);
					return null;
				});
		TableController controls = new TableController(stub(app.frame.OverlayController.class), layer,
				text -> { }, null, new StrategyFactory(context, actions, navigator), context, actions,
				new ClientSettings(), new DeckTypeCardImages(preferences, skin, session.getLayout()), stub(app.connection.ConnectionFactory.class),
				stub(app.client3.ClientContextView.class), navigator, stub(focus.FocusManagement.class), null, null, stub(app.link.LinkSender.class));
		Container betPanel = find(table.betpanel.TablePanel.class);
		Container checkbox = find(R.CheckBoxPanel.class);
		Point checkboxAt100 = checkbox.getLocation();
		assertEquals(skin.tableDefs.betAction.position, betPanel.getLocation());

		controls.onScaleChanged(0.8);
		Rectangle table80 = new Rectangle(0, 0, (int) (768 * 0.8), (int) (564 * 0.8));
		assertTrue(betPanel.getBounds().toString(), table80.contains(betPanel.getBounds()));
		assertEquals(new Point((int) (checkboxAt100.x * 0.8), (int) (checkboxAt100.y * 0.8)), checkbox.getLocation());

		controls.onScaleChanged(1.25);
		assertEquals(new Point(500, 585), betPanel.getLocation());

		controls.onScaleChanged(1.0);
		assertEquals(skin.tableDefs.betAction.position, betPanel.getLocation());
		assertEquals(checkboxAt100, checkbox.getLocation());
	}

	private Container find(Class<?> type) {
		for (Container container : added)
			if (type.isInstance(container))
				return container;
		throw new AssertionError("no " + type.getSimpleName() + " on the table");
	}
}
