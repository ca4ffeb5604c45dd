package app.table2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.action.NewHandHandler;
import app.client2.Table;
import app.frame.ComponentLayer;
import app.game2.GameMessageHandler;
import app.game2.TableContext;
import app.game2.TableContextManager;
import app.game2.TournamentFixture;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.table.dialog.FoldCheckDialog;
import java.awt.Container;
import java.lang.reflect.Field;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import messages.StartingHandBroadcast;
import org.junit.Test;
import time.Clock;

/**
 * The fold warning (Fold clicked while a check is free) still open when the next hand starts is
 * closed by the new hand, through the game message handler the table window registers its controls
 * with, so its Fold cannot act in the new hand.
 */
public class FoldWarningNewHandTest {

	@Test
	public void aNewHandClosesTheLastHandsFoldWarning() throws Exception {
		TournamentFixture fixture = new TournamentFixture(SessionId.forPartition(511L));
		GameMessageHandler messages = new GameMessageHandler(fixture.game, new EmptyMessageProvider());
		TableContextManager contexts = new TableContextManager(messages, fixture.skin, fixture.game, null, fixture.session,
				new ClientSettings(), new Clock(), fixture.preferences, null);
		Table table = fixture.tournament.createTable(1L);
		TableContext context = contexts.createContext(table);
		TableController controls = fixture.controls(context, TournamentFixture.stub(ComponentLayer.class), title -> { },
				TournamentFixture.stub(game.rules.TableEventListener.class));
		// as the table window and the table manager join them
		context.sendUpdate(controls);
		table.addListener(context.getView());
		table.setOpened(true);

		// the bet panel's Fold while a check is free
		controls.resetTable();
		Container warning = foldWarning(controls);
		assertTrue(warning.isVisible());

		StartingHandBroadcast hand = new StartingHandBroadcast(table.getState());
		hand.handId = "511-2";
		SwingUtilities.invokeAndWait(() -> new NewHandHandler(hand, fixture.game).run());

		assertFalse(warning.isVisible());
	}

	/** The fold warning the controller built for the table (its components are private). */
	private static Container foldWarning(TableController controls) throws Exception {
		Field field = TableController.class.getDeclaredField("foldCheckDialog");
		field.setAccessible(true);
		return ((FoldCheckDialog) field.get(controls)).getWindow().getContainer();
	}
}
