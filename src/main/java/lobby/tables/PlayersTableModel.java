/*
 * Backs a players table whose rows are Tournament objects: column 0 shows the rank as text, column
 * 1 the nickname and column 2 the currency formatted with the truncated credits format. Each
 * column is tied to a comparator, and a ComparatorHistory holds the comparators used for sorting.
 * Choosing a sort column adds that column's comparator to the history and re-sorts rows2 in place
 * through the overridden clearRows. applyUpdates copies ranks from a map onto the rows already
 * present.
 */
package lobby.tables;

import app.sessions.ComparatorHistory;
import app.sessions.IntText;
import app.sessions.NameComparator;
import app.sessions.SessionOrderComparator;
import app.sessions.SessionPriorityComparator;

import app.client2.Tournament;

import app.i18n.CreditsFormatter;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.tabs.buttons.EditableRowTableModel;

@SuppressWarnings("all")
public class PlayersTableModel
  extends EditableRowTableModel
{
  protected ComparatorHistory sorter;
  
  public PlayersTableModel()
  {
    // initSorter must run first because clearRows sorts with the sorter it creates.
    initSorter();
    clearRows();
  }
  
  protected void initSorter()
  {
    // The history is constructed with 3, matching the three comparators registered below.
    this.sorter = new ComparatorHistory(3);
    
    SessionPriorityComparator tpcp = new SessionPriorityComparator();
    NameComparator npc = new NameComparator();
    SessionOrderComparator tssorter = new SessionOrderComparator();
    
    registerComparator(0, tpcp);
    registerComparator(1, npc);
    registerComparator(2, tssorter);
    
    // The history is seeded with all three comparators in name, priority, order sequence, which
    // differs from their column order.
    this.sorter.add(npc);
    this.sorter.add(tpcp);
    this.sorter.add(tssorter);
  }
  
  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    List rows = getRows();
    
    // Only the upper bound is checked here; a negative index goes straight to List.get.
    if (rowIndex >= rows.size())
    {
      throw new IllegalArgumentException("rowIndex " + rowIndex + " is out of bounds");
    }
    
    Tournament row = (Tournament)rows.get(rowIndex);
    
    switch (columnIndex)
    {
    case 0: 
      return formatRank(row);
    case 1: 
      return getPlayerStack(row);
    case 2: 
      return getPlayerMoney(row);
    }
    
    // Any column other than 0, 1 or 2 shows an empty string.
    return "";
  }
  
  private Object formatRank(Tournament row)
  {
    return IntText.toText(row.getRank());
  }
  
  private Object getPlayerStack(Tournament row)
  {
    return row.getNickname();
  }
  
  private Object getPlayerMoney(Tournament row)
  {
    return row.getCurrency().formatWith(CreditsFormatter.TRUNCATED);
  }
  
  @Override
  public void setSortColumn(int _column)
  {
    this.sortColumn = _column;
    Comparator comp = (Comparator)this.comparators.get(_column);
    
    // A column with no registered comparator leaves the history unchanged, but sortColumn is still
    // updated and the rows are still re-sorted.
    if (comp != null)
    {
      this.sorter.add(comp);
    }
    clearRows();
    fireTableDataChanged();
  }
  
  @Override
  protected void clearRows()
  {
    // Sorting is skipped when rows2 is null or empty.
    if ((this.rows2 != null) && (this.rows2.size() > 0))
    {
      this.sorter.sort(this.rows2);
    }
  }
  
  public void applyUpdates(Map rooms)
  {
    List players = getRows();
    
    if ((players != null) && (players.size() > 0))
    {
      Iterator i = players.iterator();
      for (; i.hasNext();)
      {
        Tournament player = (Tournament)i.next();
        // Only the rank is copied, and only for rows whose id is a key in the map; the rows are
        // not re-sorted afterwards.
        if (rooms.containsKey(player.getId()))
        {
          player.setRank(((Tournament)rooms.get(Long.valueOf(player.getId()))).getRank());
        }
      }
    }
  }
}
