/*
 * Swing panel that shows a three-column level, stakes and time table inside the game info tab
 * area. The constructor only creates the table model. build must then run once to size the panel
 * to the tab content, create the table on that model, and wrap it in a scroll pane in the centre.
 * setRows replaces the model's rows at any time.
 */
package app.view2;

import app.base.BasePanel;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.tabs.buttons.StringTableModel;
import definitions.ConfigDefinitions;
import java.awt.BorderLayout;
import java.awt.Rectangle;
import javax.swing.JTable;
import lingo.Message;
import lingo.TranslationKey;
import ui.tabs2.GameInfoTabs;

public class LevelsListView extends BasePanel {

	private JTable table;
	private StringTableModel tableModel;
	
	public LevelsListView(ComponentBuilder builder) {
		super(builder,new DefaultButtonFactory());		
		tableModel = new StringTableModel();
	}

	public void build(ConfigDefinitions defs,GameInfoTabs tabs,GameModel model) {
		
		Rectangle rectangle = new Rectangle(
				tabs.tabContent.getX(),
				tabs.tabContent.getY(),
				tabs.tabContent.size.width,
				tabs.tabContent.size.height);		
		setBounds(rectangle);
		setLayout(new BorderLayout());
		
		Message[] headers = new Message[3];
		headers[0] = translate(TranslationKey.SPECIFICLOBBY_LEVELSLIST_HEADER_LEVEL);
		headers[1] = translate(TranslationKey.SPECIFICLOBBY_LEVELSLIST_HEADER_STAKES);
		headers[2] = translate(TranslationKey.SPECIFICLOBBY_LEVELSLIST_HEADER_TIME);
		
		// Column widths come from LayoutConstants.TIMER_WIDTHS. The table is built on tableModel,
		// so later setRows calls update the model this table shows without rebuilding it.
		table = getComponentBuilder().createTableFromColumns(rectangle, defs.commonDefs.tableList, headers, LayoutConstants.TIMER_WIDTHS, false, tableModel, defs, model);
		add(getComponentBuilder().createScrollPaneWithCorner(rectangle, table, defs.commonDefs.verticalScrollbar, defs.commonDefs.tableList.headerButton),BorderLayout.CENTER);
	}
	
	public void setRows(String rows[][]) {
		// Null or empty input becomes a single row of three empty strings, so the table keeps one
		// blank line instead of none.
		if (rows == null || rows.length == 0)
			clearRows();
		else {
			tableModel.setRows(rows);
		}
	}
	
	private void clearRows() {
		String rows[][] = new String[1][3];
		rows[0] = new String[] { "","","" };
		tableModel.setRows(rows);
	}
}
