package app.tabs.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;

import org.junit.Test;

import app.pipeline.DefaultPipeline;
import app.settings2.ClientSettings;
import app.table.layout2.TableLayout;
import app.ui.seat.PlayerSeatPane;
import definitions.ConfigDefinitions;
import lingo.EmptyMessageProvider;
import resource.ResourceLoader;
import ui.button.ButtonPane;

/**
 * The table skin (tabledefs of the shipped flattened-config.xml) is read in the background at
 * start; a button's caption reads its align from the button's own element, and an empty align
 * stops the whole load.
 */
public class TableSkinLoadTest {

	public static ConfigDefinitions loadShippedSkin() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		pipeline.release();
		return pipeline.getModel();
	}

	@Test
	public void shippedTableSkinLoadsWithButtonCaptions() {
		ConfigDefinitions defs = loadShippedSkin();

		assertEquals(Alignment.CENTER, defs.tableDefs.userInterface.blindsActionPanel.yesButton.button.caption.align);
		ButtonPane sitDown = (ButtonPane) defs.tableDefs.userInterface.sitDownButtons.get(0);
		assertNotNull(sitDown.button.caption.align);
		assertNotNull(defs.tableDefs.largeTable.background.image);
		assertNotNull(defs.tableDefs.largeTable.ui);
		assertNotNull(defs.images);
	}

	/**
	 * The plates view lays its cards and bets out from the plates table's seats, each read as a
	 * seat pane with its card points per game (switching to the plates view failed with a
	 * ClassCastException while they were read as plain widgets).
	 */
	@Test
	public void platesTableSeatsAreSeatPanesWithCardPoints() {
		ConfigDefinitions defs = loadShippedSkin();

		TableLayout plates = defs.tableDefs.platesTable;
		assertEquals(defs.tableDefs.largeTable.seats.size(), plates.seats.size());
		for (int i = 0; i < plates.seats.size(); i++) {
			PlayerSeatPane seat = (PlayerSeatPane) plates.seats.get(i);
			assertNotNull(seat.position);
			assertNotNull(seat.userCards.position);
			assertNotNull(seat.fiveCardUserCards.position);
			assertNotNull(seat.omahaUserCards.position);
		}
	}
}
