/*
 * Tournament seat ranges, each a RangePredicate plus the category it yields; seatCategoriesFor
 * gathers, in declaration order, the category of every range that accepts a min/max pair.
 */
package app.poker.query;

import java.util.LinkedList;
import java.util.List;

public enum TournamentSeatRange implements RangeTest {

	ALL(Integer.MIN_VALUE,Integer.MAX_VALUE,QueryNodeData.ANY_SEATS),
	HEADS_UP(2,2,QueryNodeData.HEADS_UP),
	SHORT_HANDED(3,6,QueryNodeData.SHORT_HANDED),
	FULL_TABLE(7,10,QueryNodeData.FULL_TABLE),
	MULTI_TABLE(7,Integer.MAX_VALUE,QueryNodeData.MULTI_TABLE),
	
	;
	
	private final RangePredicate seatRange;
	private final QueryNodeData seatCategory;

	private TournamentSeatRange(int minSeats, int maxSeats, QueryNodeData seatCategory) {
		seatRange = new RangePredicate(minSeats,maxSeats);
		this.seatCategory = seatCategory;
	}
	
	public boolean matches(Integer min, Integer max) {
		return seatRange.matches(min, max);
	}
	
	public static List seatCategoriesFor(Integer min, Integer max) {
		List list = new LinkedList();
		for(TournamentSeatRange t : values()) {
			if(t.matches(min, max)) {
				list.add(t.seatCategory);
			}
		}
		// The no-match marker keeps the list non-empty, so callers always get at least one node.
		if(list.isEmpty()) {
			list.add(QueryNodeData.NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE);
		}
		return list;
	}
	
}
