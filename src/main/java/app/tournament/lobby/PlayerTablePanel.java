package app.tournament.lobby;

import app.base.BasePanel;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.tabs.buttons.StringTableModel;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;
import ui.tabs2.GameInfoTabs;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * This class produces a table with the list of tournament participants.
 */
public class PlayerTablePanel extends BasePanel {

	/** The table control. */
	private JTable table;

	/** The table model. */
	private StringTableModel tableModel;


	/**
	 * Creates a new instance
	 * 
	 * @param builder	The component builder
	 */
	public PlayerTablePanel(ComponentBuilder builder) {
		super(builder, new DefaultButtonFactory());
		this.tableModel = new StringTableModel();
	}


	/**
	 * Builds up the table control and adds it to the layout.
	 * 
	 * @param definitions The common definitions.
	 * @param model       The list's model.
	 * @param client 	  The client.
	 */
	public void buildTable(ConfigDefinitions definitions, GameInfoTabs model, GameModel client) {
		// Copies the tab content area's position and size, so the table fills the whole tab.
		Rectangle tableBounds = new Rectangle(model.tabContent.getX(), model.tabContent.getY(),
			model.tabContent.size.width, model.tabContent.size.height);
		setBounds(tableBounds);
		setLayout(new BorderLayout());
		String[] header = new String[] {
			translate(TranslationKey.LOBBY_SPECIFICTOURLOBBY_TOURPLAYERS_PLAYERLISTHEADER_NAME).format()
		};
		// The model created in the constructor is bound here, so rows given later to setRows show
		// up in this table.
		table = getComponentBuilder().buildTable(tableBounds, definitions.commonDefs.tableList, header, LayoutConstants.TIMER_WIDTHS,
			false, tableModel, definitions, client);
		// The scroll pane is the only child, placed in the center so that it takes all of the
		// panel's space.
		add(getComponentBuilder().createScrollPaneWithCorner(tableBounds, table, definitions.commonDefs.verticalScrollbar,
			definitions.commonDefs.tableList.headerButton), BorderLayout.CENTER);
	}


	/**
	 * Sets the rows of the table to the given values and notifies the table.
	 * 
	 * @param rows	The names of the rows of the players in the tournament.
	 */
	public void setRows(String[][] rows) {
		// Null and empty input are treated alike: both clear the table instead of being passed to
		// the model.
		if ((rows == null) || (rows.length == 0)) {
			clearRows();
		} else {
			tableModel.setRows(rows);
		}
	}


	/**
	 * Clear all table rows.
	 */
	private void clearRows() {
		// Clearing leaves a single row of empty strings rather than a model with no rows.
		tableModel.setRows(new String[][] {{"", "", ""}});
	}

}
