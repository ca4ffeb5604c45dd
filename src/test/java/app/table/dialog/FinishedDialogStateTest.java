package app.table.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import app.client2.GameRepository;
import app.client2.Table;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.game2.TableContext;
import app.i18n.CreditsFactory;
import app.lobby5.TournamentFormat;
import app.pipeline.DefaultPipeline;
import app.poker.query.LobbyGameRegistry;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import definitions.ConfigDefinitions;
import java.awt.GraphicsEnvironment;
import javax.swing.SwingUtilities;
import lingo.EmptyMessageProvider;
import org.junit.Test;
import resource.ResourceLoader;
import time.Clock;

/**
 * The window manager asks every modal dialog of a table whether it is active when one of them
 * shows; the finished-tournament dialog at a tournament table answers from its visibility.
 */
public class FinishedDialogStateTest {

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;

	@Test
	public void finishedDialogAnswersWhetherItIsActive() throws Exception {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		pipeline.release();
		ConfigDefinitions defs = pipeline.getModel();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(SessionId.forPartition(506L), TournamentFormat.SCHEDULED);
			}
		});
		tournament.setSettingsPolicy(CreditsFactory.createDefault());
		Table table = new Table(9L, tournament, null);
		TableContext context = new TableContext(table, null, defs, game, null,
				new ComponentBuilder(new EmptyMessageProvider(), false, null), new ClientSettings(), new Clock(), null, null, null);
		TournamentFinishedPanel dialog = new TournamentFinishedPanel(defs.tableDefs.userInterface.leaveActionPanel, null, context, null);

		// The table resets every component once built; the tournament is not finished yet.
		dialog.resetState();
		assertFalse(dialog.isStateActive());
		dialog.setEnabled(true);
		assertTrue(dialog.isStateActive());
	}
}
