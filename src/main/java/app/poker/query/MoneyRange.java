/*
 * Maps a low/high money range to the stake categories it overlaps, with separate bands for real
 * money and play money.
 */
package app.poker.query;

import java.util.LinkedList;
import java.util.List;

public enum MoneyRange implements RangeTest {
	/**
	 * The bands overlap, so a range such as 500 to 600 matches both RM_LOW and RM_MEDIUM.
	 */
	RM_LOW(Integer.MIN_VALUE, 600, QueryNodeData.MICRO, QueryNodeData.REAL_MONEY),
	RM_MEDIUM(500, 2500, QueryNodeData.LOW, QueryNodeData.REAL_MONEY),
	RM_HIGH(2000, 7000, QueryNodeData.MEDIUM, QueryNodeData.REAL_MONEY),
	RM_ALL_ABOVE_50(5000, Integer.MAX_VALUE, QueryNodeData.HIGH, QueryNodeData.REAL_MONEY),

	PW_LOW(Integer.MIN_VALUE, 8000, QueryNodeData.PM_LOW, QueryNodeData.PLAY_MONEY),
	PM_HIGH(8001, Integer.MAX_VALUE, QueryNodeData.PM_HIGH, QueryNodeData.PLAY_MONEY);

	private final RangePredicate range;
	private final QueryNodeData dataType;
	private final QueryNodeData moneyType;

	MoneyRange(int min, int max, QueryNodeData dataType, QueryNodeData moneyType) {
		range = new RangePredicate(min, max);
		this.dataType = dataType;
		this.moneyType = moneyType;
	}

	public boolean matches(Integer low, Integer high) {
		return range.matches(low, high);
	}

	/**
	 * Checks every constant in declaration order; for low=550, high=550 and REAL_MONEY, RM_LOW and
	 * RM_MEDIUM match and the result is [MICRO, LOW]. A null bound throws NullPointerException on
	 * unboxing.
	 */
	public static List dataTypesFor(Integer low, Integer high, QueryNodeData moneyType) {
		List list = new LinkedList();

		for (MoneyRange moneyRange : MoneyRange.values()) {
			if (moneyRange.matches(low, high) && moneyRange.moneyType.equals(moneyType)) {
				list.add(moneyRange.dataType);
			}
		}

		// An empty result is replaced by a single sentinel, so callers always get at least one
		// element.
		if (list.isEmpty()) {
			list.add(QueryNodeData.NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE);
		}

		return list;
	}
}
