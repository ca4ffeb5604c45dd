package app.table2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.action.CardsUpdateAction;
import app.action.NewHandHandler;
import app.action.ResetPlayerStateTask;
import app.action.SittingInHandler;
import app.base.BaseComponent;
import app.client2.Table;
import app.frame.ComponentLayer;
import app.frame.GlassPane;
import app.frame.OverlayPanelController;
import app.game2.GameMessageHandler;
import app.game2.TableContext;
import app.game2.TableContextManager;
import app.game2.TournamentFixture;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.table.dialog.SeatActionPanel;
import java.awt.Container;
import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import messages.BlindsDecisionIndication;
import messages.MuckDecisionIndication;
import messages.MuckDecisionResponse;
import messages.StartingHandBroadcast;
import org.junit.Test;
import poker.protocol.BlindsInfo;
import poker.protocol.BlindsType;
import poker.protocol.Credits;
import time.Clock;

/**
 * The fold warning (Fold clicked while a check is free) still open when the next hand starts is
 * closed by the new hand, through the game message handler the table window registers its controls
 * with, so its Fold cannot act in the new hand; the show-or-muck question that waited behind it
 * (and timed out) stays closed, and the new hand's blind question shows on the dialog layer.
 */
public class FoldWarningNewHandTest {

	@Test
	public void aNewHandClosesTheLastHandsFoldWarningAndShowsItsBlindQuestion() throws Exception {
		TournamentFixture fixture = new TournamentFixture(SessionId.forPartition(511L));
		OverlayPanelController overlay = new OverlayPanelController(new GlassPane());
		fixture.overlay = overlay;
		fixture.tournament.initBuilder();
		// as the program loads them at its start
		game.rules.BlindType.loadLabels(new EmptyMessageProvider());
		GameMessageHandler messages = new GameMessageHandler(fixture.game, new EmptyMessageProvider());
		TableContextManager contexts = new TableContextManager(messages, fixture.skin, fixture.game, null, fixture.session,
				new ClientSettings(), new Clock(), fixture.preferences, null);
		Table table = fixture.tournament.createTable(1L);
		TableContext context = contexts.createContext(table);
		TableController controls = fixture.controls(context, TournamentFixture.stub(ComponentLayer.class), title -> { },
				TournamentFixture.stub(game.rules.TableEventListener.class));
		// as the table window and the table manager join them
		context.sendUpdate(controls);
		table.addListener(context.getMessageHandler());
		table.setOpened(true);
		SessionId id = table.getSessionId();

		// the bet panel's Fold while a check is free
		SwingUtilities.invokeAndWait(controls::resetTable);
		Container warning = dialog(controls, "foldCheckDialog");
		Container muck = dialog(controls, "muckDialog");
		flush();
		assertTrue(warning.isVisible());
		// lost at showdown: the show-or-muck question waits behind the warning, then times out
		SwingUtilities.invokeAndWait(() -> new SittingInHandler(new MuckDecisionIndication(id), fixture.game).run());
		flush();
		assertFalse(muck.isVisible());
		SwingUtilities.invokeAndWait(() -> new ResetPlayerStateTask(new MuckDecisionResponse(id), fixture.game).run());
		flush();

		// the next hand and its blind question, handled one after the other as they arrive
		StartingHandBroadcast hand = new StartingHandBroadcast(id);
		hand.handId = "511-2";
		BlindsDecisionIndication blinds = new BlindsDecisionIndication(id);
		blinds.info = new BlindsInfo();
		blinds.info.type = new BlindsType(0);
		blinds.info.liveAmount = new Credits(Long.valueOf(20L));
		blinds.info.deadAmount = new Credits(Long.valueOf(0L));
		blinds.timeAllowed = Integer.valueOf(20000);
		EventQueue.invokeLater(() -> new NewHandHandler(hand, fixture.game).run());
		EventQueue.invokeLater(() -> new CardsUpdateAction(blinds, fixture.game, new Clock()).run());
		flush();

		assertFalse(warning.isVisible());
		assertFalse(muck.isVisible());
		assertTrue(blindQuestion(controls).isVisible());
		assertTrue(overlay.isShowing());
	}

	/** Lets the dialogs' show and hide events reach the window manager. */
	private static void flush() throws Exception {
		for (int i = 0; i < 5; i++)
			SwingUtilities.invokeAndWait(() -> { });
	}

	/** A dialog the controller built for the table (its components are private). */
	private static Container dialog(TableController controls, String name) throws Exception {
		Field field = TableController.class.getDeclaredField(name);
		field.setAccessible(true);
		return ((BaseComponent) field.get(controls)).getWindow().getContainer();
	}

	private static Container blindQuestion(TableController controls) throws Exception {
		Field field = TableController.class.getDeclaredField("components");
		field.setAccessible(true);
		for (Iterator i = ((List) field.get(controls)).iterator(); i.hasNext(); ) {
			Object component = i.next();
			if (component instanceof SeatActionPanel)
				return ((SeatActionPanel) component).getWindow().getContainer();
		}
		throw new AssertionError("no blind question");
	}
}
