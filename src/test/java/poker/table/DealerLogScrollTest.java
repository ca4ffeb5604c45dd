package poker.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import org.junit.Test;

import app.context.ComponentBuilder;
import app.pipeline.DefaultPipeline;
import app.settings2.ClientSettings;
import definitions.ConfigDefinitions;
import lingo.EmptyMessageProvider;
import resource.ResourceLoader;

/**
 * The dealer log's scroll pane as MessageLogPanel builds it (ComponentBuilder.createBoundedScrollPane
 * with the shipped skin's vertical bar around the list of rows): a wheel notch at the newest rows
 * steps back one row (the skinned bar stepped one pixel, so the log seemed not to scroll).
 */
public class DealerLogScrollTest {

	@Test
	public void aWheelNotchStepsBackARow() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		ConfigDefinitions defs = pipeline.getModel();
		String[] rows = new String[40];
		for (int i = 0; i < rows.length; i++)
			rows[i] = "row " + i;
		JList list = new JList(rows);
		list.setFixedCellHeight(17);
		JScrollPane log = new ComponentBuilder(new EmptyMessageProvider(), false, null)
				.createBoundedScrollPane(new Rectangle(0, 0, 235, 7 * 17), list, defs.commonDefs.verticalScrollbar);
		log.doLayout();
		log.getViewport().doLayout();
		JScrollBar bar = log.getVerticalScrollBar();
		bar.setValue(bar.getMaximum());
		int newest = bar.getValue();

		log.dispatchEvent(new MouseWheelEvent(log, MouseEvent.MOUSE_WHEEL, 0, 0, 100, 50, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));

		assertEquals(newest - 17, bar.getValue());
	}
}
