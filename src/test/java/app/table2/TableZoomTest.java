package app.table2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.Table;
import app.frame.ComponentLayer;
import app.game2.TableContext;
import app.game2.TournamentFixture;
import app.sessions.SessionId;
import definitions.ConfigDefinitions;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * Issue 23, zoom: a drag of the window's corner hands the new zoom to the table's controls; the bet
 * panel and the option checkboxes move with the table and stay inside it, and are back in their
 * places at 100%.
 */
public class TableZoomTest {

	private final List<Container> added = new ArrayList<Container>();

	@Test
	public void betPanelAndCheckboxesFollowTheZoom() throws Exception {
		TournamentFixture fixture = new TournamentFixture(SessionId.forPartition(509L));
		ConfigDefinitions skin = fixture.skin;
		Table table = fixture.tournament.createTable(1L);
		TableContext context = fixture.contexts.createContext(table);
		ComponentLayer layer = (ComponentLayer) Proxy.newProxyInstance(ComponentLayer.class.getClassLoader(),
				new Class[] { ComponentLayer.class }, (proxy, method, args) -> {
					if (method.getName().equals("add"))
						added.add((Container) args[0]);
					return null;
				});
		TableController controls = fixture.controls(context, layer, text -> { }, TournamentFixture.stub(game.rules.TableEventListener.class));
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
		// the pre-select panel: the felt shows through it, and at 0.8 it is at its scaled place below the plate
		javax.swing.JComponent preSelect = (javax.swing.JComponent) find(app.actionpanel2.AutoActionPanel.class);
		assertTrue(!preSelect.isOpaque());
		controls.onScaleChanged(0.8);
		assertEquals(new Point(6, 385), preSelect.getLocation());
	}

	private Container find(Class<?> type) {
		for (Container container : added)
			if (type.isInstance(container))
				return container;
		throw new AssertionError("no " + type.getSimpleName() + " on the table");
	}
}
