/*
 * Shows results rows in a scrolling two-column table sized to the parent tab's content area. The
 * table model exists from construction, so setRows works before or after buildLayout.
 */
package ui.results;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.JTable;

import app.base.BasePanel;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.tabs.buttons.StringTableModel;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.TranslationKey;
import ui.tabs2.GameInfoTabs;

public class PrizeListPanel extends BasePanel
  {
  private JTable table;

  public PrizeListPanel(ComponentBuilder factory)
    {
    super(factory, new DefaultButtonFactory());
    this.tableModel = new StringTableModel();
    }

  public void buildLayout(ConfigDefinitions configs, GameInfoTabs parentPane, GameModel sourceModel)
    {
    // Bounds come from the tab content's position and size; the same rectangle sizes the table and
    // its scroll pane.
    Rectangle parentBounds = new Rectangle(parentPane.tabContent.getX(), parentPane.tabContent.getY(), parentPane.tabContent.size.width, parentPane.tabContent.size.height);
    setBounds(parentBounds);
    setLayout(new BorderLayout());
    String[] headers = new String[] {
      translate(TranslationKey.SPECIFICLOBBY_PRIZESLIST_HEADER_POSITION).format(),
      translate(TranslationKey.SPECIFICLOBBY_PRIZESLIST_HEADER_PRIZE).format()
    };
    table = getComponentBuilder().buildTable(parentBounds, configs.commonDefs.tableList, headers, LayoutConstants.BADGE_SIZES, false, tableModel, configs, sourceModel);
    // The scroll pane fills the BorderLayout center, so it tracks the panel's size.
    add(getComponentBuilder().createScrollPaneWithCorner(parentBounds, table, configs.commonDefs.verticalScrollbar, configs.commonDefs.tableList.headerButton), "Center");
    }

  public void setRows(String[][] rows)
    {
    // Null or empty input never reaches the model directly; a single blank row is shown instead.
    if (rows == null || rows.length == 0)
      {
      clearRows();
      return;
      }
    tableModel.setRows(rows);
    }

  private void clearRows()
    {
    String[][] empty = {
       {"", "", ""}
       };
    tableModel.setRows(empty);
    }

  private StringTableModel tableModel;
  }
