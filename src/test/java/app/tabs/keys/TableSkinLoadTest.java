package app.tabs.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;

import org.junit.Test;

import app.pipeline.DefaultPipeline;
import app.settings2.ClientSettings;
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

	@Test
	public void shippedTableSkinLoadsWithButtonCaptions() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		pipeline.release();
		ConfigDefinitions defs = pipeline.getModel();

		assertEquals(Alignment.CENTER, defs.tableDefs.userInterface.blindsActionPanel.yesButton.button.caption.align);
		ButtonPane sitDown = (ButtonPane) defs.tableDefs.userInterface.sitDownButtons.get(0);
		assertNotNull(sitDown.button.caption.align);
		assertNotNull(defs.tableDefs.largeTable.background.image);
		assertNotNull(defs.tableDefs.largeTable.ui);
		assertNotNull(defs.images);
	}
}
