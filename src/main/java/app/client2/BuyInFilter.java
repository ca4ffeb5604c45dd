/*
 * Sorts lobby rows into buy-in bands. The map ties each of four QueryNodeData categories to a
 * RangeFilter over credits. When a row has neither a tournament reference nor a waiting-list id,
 * or when none of the selected categories is a known key, accepts lets it through. Otherwise only
 * the first known category in the caller's array decides.
 */
package app.client2;

import app.i18n.Credits;
import app.i18n.Wallet;
import app.lobby3.LobbyRow;
import app.log.Logger2;
import app.poker.query.QueryNodeData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyInFilter {
  
  private Map filters = new HashMap();
  
  public BuyInFilter() {
    // The bands overlap (500 to 600 and 2000 to 2500), so one row can fall into two categories.
    filters.put(QueryNodeData.MICRO, createFilter(0, 600));
    filters.put(QueryNodeData.LOW, createFilter(500, 2500));
    filters.put(QueryNodeData.MEDIUM, createFilter(2000, 7000));
    // The HIGH band uses a Credits value built without a wallet as its lower bound and
    // Credits.UNKNOWN as its upper bound.
    filters.put(QueryNodeData.HIGH, new RangeFilter(this, new Credits(5000L), Credits.UNKNOWN));
    
  }

  private RangeFilter createFilter(int min, int max) {
    return new RangeFilter(this, new Credits(min, Wallet.REAL_MONEY), new Credits(max, Wallet.REAL_MONEY));
  } 
  
  public boolean accepts(LobbyRow lobbyRow, QueryNodeData[] buyInFilters) {
    if (!lobbyRow.hasTournamentReference() && !lobbyRow.hasWaitingListId()) {
      return true;
    }
    boolean accepted = true;
    if (hasFilter(buyInFilters)) {
      accepted = findFilter(buyInFilters).matches(lobbyRow);
    }
    return accepted;
  }
  
  /**
   * Needs at least one known key in the array, or get(0) throws; accepts keeps this true by
   * calling hasFilter first. retainAll keeps array order, so [HIGH, LOW] picks HIGH.
   */
  private RangeFilter findFilter(QueryNodeData[] buyInFilters) {
    List filterList = new ArrayList(Arrays.asList(buyInFilters));
    
    filterList.retainAll(filters.keySet());
    if (filterList.size() > 1) {
      Logger2.getInstance().warn(this, "More than one buy in filter, will only care about the first one.");
    }
    return (RangeFilter) filters.get(filterList.get(0));
  }

  private boolean hasFilter(QueryNodeData[] buyInFilters) {
    List filterList = new ArrayList(Arrays.asList(buyInFilters));
    filterList.retainAll(filters.keySet());
    return !filterList.isEmpty();
  }
}
