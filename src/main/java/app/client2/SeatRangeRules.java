/*
 * Checks whether a lobby row's table fits a seat-count category. Each category maps to an
 * inclusive StackRangeFilter range. matches looks through a query's conditions for the first
 * category it knows and applies that range. A row passes when no condition names a category.
 */
package app.client2;

import app.lobby3.LobbyRow;
import app.poker.query.QueryNodeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeatRangeRules {

    private Map rangesByType;

    public SeatRangeRules() {
        rangesByType = new HashMap();
        // Ranges are inclusive and overlap: FULL_TABLE and MULTI_TABLE both start at 7, and
        // FIVE_SEATS lies inside SHORT_HANDED.
        rangesByType.put(QueryNodeData.HEADS_UP, createRange(0, 2));
        rangesByType.put(QueryNodeData.SHORT_HANDED, createRange(3, 6));
        rangesByType.put(QueryNodeData.FULL_TABLE, createRange(7, 10));
        rangesByType.put(QueryNodeData.MULTI_TABLE, createRange(7, Integer.MAX_VALUE));

        rangesByType.put(QueryNodeData.FIVE_SEATS, createRange(5, 5));
        rangesByType.put(QueryNodeData.TEN_SEATS, createRange(10, 10));


    }

    private StackRangeFilter createRange(int lowerBoundInclusively, int upperBoundInclusively) {
        return new StackRangeFilter(this, lowerBoundInclusively, upperBoundInclusively);
    }

    /**
     * Only the first known category in array order is applied. Example: for [SHORT_HANDED,
     * TEN_SEATS] only the 3-to-6 range is checked. findGameType runs twice, once inside
     * hasGameType and once here.
     */
    public boolean matches(LobbyRow t, QueryNodeData[] conditions) {
        if (hasGameType(conditions)) {
            QueryNodeData gameTypeCondition = findGameType(conditions);
            return ((StackRangeFilter) rangesByType.get(gameTypeCondition)).matches(t);
        }
        return true;
    }

    private QueryNodeData findGameType(QueryNodeData[] conditions) {
        // The array is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and retainAll would fail when it tries to remove elements. retainAll keeps array order
        // and compares by equals against the map's keys.
        List matchingConditions = new ArrayList(Arrays.asList(conditions));
        matchingConditions.retainAll(rangesByType.keySet());
        if (matchingConditions.size() > 0) {
            return (QueryNodeData) matchingConditions.get(0);
        } else {
            return null;
        }
    }


    private boolean hasGameType(QueryNodeData[] conditions) {
        return findGameType(conditions) != null;
    }

}
