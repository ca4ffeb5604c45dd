package app.table2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.Table;
import app.frame.AppFrame;
import app.frame.FrameContainer;
import app.game2.TableContext;
import app.game2.TournamentFixture;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.table3.DeckTypeCardImages;
import applet.config.LobbySettings;
import definitions.ConfigDefinitions;
import focus.FocusEventHandlerFactory;
import focus.FocusManager;
import focus.TimerFocusScheduler;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.SwingUtilities;
import org.junit.Test;
import tableui.TableWindowBuilder;

/**
 * Zoom: the table window opens at the saved zoom and a resize of the window hands the new zoom to
 * the table's controls; the bet panel and the option checkboxes move with the table and stay
 * inside it, and are back in their places at 100%.
 */
public class TableZoomTest {

	@Test
	public void betPanelAndCheckboxesFollowTheZoom() throws Exception {
		TournamentFixture fixture = new TournamentFixture(SessionId.forPartition(509L));
		ConfigDefinitions skin = fixture.skin;
		Table table = fixture.tournament.createTable(1L);
		fixture.game.getClientUserInfo().setNickName("player1");
		// a hold'em table: its window scales with the zoom
		fixture.tournament.setGameState(game.rules.GameType.TEXAS_HOLDEM);
		ClientSettings settings = new ClientSettings();
		// the table's dialogs register with the game's message handler when the window opens
		TableContext context = new app.game2.TableContextManager(new app.game2.GameMessageHandler(fixture.game, null), skin,
				fixture.game, null, fixture.session, settings, new time.Clock(), fixture.preferences, null).createContext(table);
		// the saved zoom the window opens at
		settings.setZoomFactor(0.8);
		FocusManager focus = new FocusManager(fixture.preferences, new TimerFocusScheduler());
		TableWindowBuilder builder = new TableWindowBuilder(new FocusEventHandlerFactory(focus), focus, skin, settings,
				new DeckTypeCardImages(fixture.preferences, skin, fixture.session.getLayout()),
				client(new crash.report.CrashReporter(null, false, "JPC5", null, null)), new LobbySettings(),
				TournamentFixture.stub(app.ui.navigation.NavigatorRegistry.class), new app.action2.PersistableRegistry(),
				TournamentFixture.stub(app.link.LinkSender.class), new app.animation.TimerFactory(null));
		FrameContainer[] opened = new FrameContainer[1];
		SwingUtilities.invokeAndWait(() -> opened[0] = builder.createWindowForGame(context,
				TournamentFixture.stub(game.rules.TableEventListener.class), null,
				TournamentFixture.stub(app.connection.ConnectionFactory.class), null));
		AppFrame window = opened[0].getFrame();
		Container betPanel = find(window.getRootPane(), table.betpanel.TablePanel.class);
		Container checkbox = find(window.getRootPane(), R.CheckBoxPanel.class);

		Rectangle table80 = new Rectangle(0, 0, (int) (768 * 0.8), (int) (564 * 0.8));
		assertTrue(betPanel.getBounds().toString(), table80.contains(betPanel.getBounds()));
		Point checkbox80 = checkbox.getLocation();
		// the pre-select panel: at 0.8 it is at its scaled place below the plate
		assertEquals(new Point(6, 385), find(window.getRootPane(), app.actionpanel2.AutoActionPanel.class).getLocation());

		SwingUtilities.invokeAndWait(() -> window.setScale(1.25));
		assertEquals(new Point(500, 585), betPanel.getLocation());

		SwingUtilities.invokeAndWait(() -> window.setScale(1.0));
		assertEquals(skin.tableDefs.betAction.position, betPanel.getLocation());
		assertEquals(new Point((int) (checkbox.getX() * 0.8), (int) (checkbox.getY() * 0.8)), checkbox80);
	}

	/** The client's services: only its crash reporter is asked for. */
	private static app.client3.ClientContextView client(crash.report.CrashReporter reporter) {
		return (app.client3.ClientContextView) java.lang.reflect.Proxy.newProxyInstance(TableZoomTest.class.getClassLoader(),
				new Class[] { app.client3.ClientContextView.class },
				(proxy, method, args) -> method.getName().equals("getConnection") ? reporter : null);
	}

	private static Container find(Container parent, Class<?> type) {
		for (Component child : parent.getComponents()) {
			if (type.isInstance(child))
				return (Container) child;
			if (child instanceof Container) {
				try {
					return find((Container) child, type);
				} catch (AssertionError notHere) {
					// look at the next child
				}
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " on the table");
	}
}
