/*
 * A sortable model for lobby rows: each column's text comes from its CellFormatter, and choosing a
 * sort column records its comparator in a ComparatorHistory, which then sorts the rows and
 * notifies listeners.
 */
package filter;

import app.display.CellFormatter;
import app.lobby3.LobbyRow;
import app.sessions.ComparatorHistory;
import app.tabs.buttons.SortableTableModel;

import java.util.Comparator;
import java.util.Map;

public class GameTableModel extends SortableTableModel
{
  private CellFormatter[]    formatters;
  private ComparatorHistory  history;

  public GameTableModel(CellFormatter[]    formatters,
                        ComparatorHistory  history,
                        Map                comparators)
  {
    super();

    this.formatters = formatters;
    this.history    = history;
    // comparators is inherited and looked up by column index, so its keys must be Integer for a
    // match.
    this.comparators  = comparators;
    clearRows();
  }

  @Override
  public void setSortColumn(int column)
  {
    sortColumn = column;
    Comparator newSort = (Comparator)comparators.get(sortColumn);
    // A column without a comparator still becomes sortColumn but adds nothing, so the earlier
    // order stays.
    if (newSort != null) history.add(newSort);
    clearRows();
    fireTableDataChanged();
  }

  @Override
  protected void clearRows()
  {
    // Sorting is skipped while rows2 is null or empty, as it can be during construction.
    if (rows2 != null && rows2.size() > 0)
    {
      history.sort(rows2);
    }
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    Object result;

    // Convert the rowIndex to the corresponding row object
    LobbyRow row = (LobbyRow)getRows().get(rowIndex);

    // A column beyond the formatters yields an empty string instead of throwing.
    if (columnIndex >= 0 && columnIndex < formatters.length)
    {
      result = formatters[columnIndex].format(row);
    }
    else result = "";

    return result;
  }
}
