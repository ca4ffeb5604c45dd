package lobby3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.context.ComponentBuilder;
import app.pipeline.DefaultPipeline;
import app.settings2.ClientSettings;
import lingo.EmptyMessageProvider;
import resource.ResourceLoader;
import ui.tabs.BuyInDefaults;
import ui.tabs.CloseableTab;
import ui.tabs.OverflowComboBox;

/**
 * A lobby screen of the shipped skin with more tabs than its tab row holds (four game tabs and
 * three opened tournaments): the overflow box that takes the tournament tabs stays in the tab row,
 * so it covers nothing of the list below it (the sit-and-go list's Running/Waiting switch lies at
 * the top of that list).
 */
public class TabOverflowSkinTest {

	static class GameTab implements BuyInDefaults {
		public void run() {
		}
	}

	static class TournamentTab extends GameTab implements CloseableTab {
		public void close() {
		}
	}

	@Test
	public void overflowBoxStaysInTheTabRow() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		LobbyScreen screen = new LobbyScreen(new ComponentBuilder(new EmptyMessageProvider(), false, null), 6);
		screen.initialize(pipeline.getModel());
		JPanel list = new JPanel();
		screen.addTable(new TableDescriptor("Hold'em", 0, list, new GameTab()));
		for (int i = 1; i < 4; i++)
			screen.addTable(new TableDescriptor("Game " + i, i, new JPanel(), new GameTab()));
		for (int i = 4; i < 7; i++)
			screen.addTable(new TableDescriptor("Tournament " + i, i, new JPanel(), new TournamentTab()));
		screen.relayout();

		// The tab row's pane lays out the shown list below its tabs.
		Component combo = null;
		for (Component c : screen.tableView.getComponents()) {
			if (c instanceof OverflowComboBox)
				combo = c;
			((Container) c).doLayout();
		}
		Rectangle box = SwingUtilities.convertRectangle(screen.tableView, combo.getBounds(), screen);
		Rectangle shown = SwingUtilities.convertRectangle(list.getParent(), list.getBounds(), screen);
		assertFalse("the overflow box " + box + " reaches into the list " + shown, box.intersects(shown));
	}
}
