package filter;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPopupMenu;

import org.junit.Test;

import app.context.ComponentBuilder;
import app.pipeline.DefaultPipeline;
import app.settings2.ClientSettings;
import definitions.ConfigDefinitions;
import lingo.EmptyMessageProvider;
import resource.ResourceLoader;
import ui.dropdown.DropDownPane;
import ui.gametype.GameTypePanels;

/**
 * The cash-game filter and quick-seat drop-downs of the shipped skin, built as the lobby builds them
 * (ComponentBuilder: SkinBorder around the popup, SkinCellRenderer for each item): the popup must leave room
 * for the items, and an item must not come out black (the renderer paints on an image without
 * alpha, so a transparent item image turns black and hides the black item text).
 */
public class FilterDropDownSkinTest {

	@Test
	public void filterListsShowTheirItems() {
		// Skin images are made screen-compatible while loading, which needs a display (xvfb-run).
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		ConfigDefinitions defs = pipeline.getModel();
		ComponentBuilder builder = new ComponentBuilder(new EmptyMessageProvider(), false, null);

		GameTypePanels cash = defs.lobbyDefs.lobby.milaNiaPane;
		DropDownPane[] dropDowns = {
				cash.holdemPane.bettingTypeCombo, cash.holdemPane.stakesCombo, cash.holdemPane.seatsCombo,
				cash.omahaPane.ruleCombo, cash.sevenCardStudPane.stakesCombo, cash.fiveCardDrawPane.stakesCombo,
				defs.lobbyDefs.lobby.torraTroPane.gameDropDown, defs.lobbyDefs.lobby.torraTroPane.stakesDropDown,
				defs.lobbyDefs.lobby.sitAndGoPane.holdemPane.buyInCombo, defs.lobbyDefs.lobby.sitAndGoPane.omahaPane.rulesCombo,
				defs.lobbyDefs.lobby.tournamentsPane.publicPane.buyIn, defs.lobbyDefs.lobby.tournamentsPane.publicPane.type };

		for (int i = 0; i < dropDowns.length; i++) {
			JComboBox combo = builder.createDropDownCombo(dropDowns[i]);
			JPopupMenu popup = (JPopupMenu) combo.getAccessibleContext().getAccessibleChild(0);
			Insets border = popup.getBorder().getBorderInsets(popup);
			assertTrue("drop-down " + i + ": the list border leaves no room for the items (" + border + ")",
					border.left + border.right < combo.getWidth() / 4);

			Component item = combo.getRenderer().getListCellRendererComponent(new JList(), "Micro stakes", 0, false, false);
			Dimension size = item.getPreferredSize();
			item.setSize(size);
			BufferedImage shot = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
			item.paint(shot.getGraphics());
			int background = shot.getRGB(size.width - 2, size.height / 2) & 0xFFFFFF;
			assertTrue("drop-down " + i + ": an item is painted black, so its text cannot be read",
					background != 0);
		}
	}

	/**
	 * A drop-down with nothing selected yet (its list still empty) paints its display field, and so
	 * does one whose item ends with the two-line marker (nothing for the second line).
	 */
	@Test
	public void aDropDownWithoutItemsOrSecondLinePaints() {
		assumeFalse(GraphicsEnvironment.isHeadless());
		DefaultPipeline pipeline = new DefaultPipeline();
		pipeline.initialize(ResourceLoader.create(), new EmptyMessageProvider(), "en", new ClientSettings());
		pipeline.load();
		ComponentBuilder builder = new ComponentBuilder(new EmptyMessageProvider(), false, null);
		JComboBox combo = builder.createDropDownCombo(pipeline.getModel().lobbyDefs.lobby.milaNiaPane.holdemPane.stakesCombo);
		Component field = combo.getEditor().getEditorComponent();
		BufferedImage shot = new BufferedImage(field.getWidth(), field.getHeight(), BufferedImage.TYPE_INT_RGB);

		field.paint(shot.getGraphics());
		combo.addItem("$1/$2 \u00ef\u00bf\u00bd");
		field.paint(shot.getGraphics());
	}
}
