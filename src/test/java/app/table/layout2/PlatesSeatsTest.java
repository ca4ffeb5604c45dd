package app.table.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;

import org.junit.Test;

import app.pipeline.DefaultPipeline;
import app.settings2.ClientSettings;
import app.ui.seat.PlayerSeatPane;
import definitions.ConfigDefinitions;
import lingo.EmptyMessageProvider;
import resource.ResourceLoader;

/**
 * J2: the plates view lays its cards and bets out from the plates table's seats, each read as a
 * seat pane with its card points per game (switching to the plates view failed with a
 * ClassCastException while they were read as plain widgets).
 */
public class PlatesSeatsTest {

	@Test
	public void platesTableSeatsAreSeatPanesWithCardPoints() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		pipeline.release();
		ConfigDefinitions defs = pipeline.getModel();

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
