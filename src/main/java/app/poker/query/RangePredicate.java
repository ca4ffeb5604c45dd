/*
 * Tests whether a query range overlaps [min, max], with both ends inclusive.
 */
package app.poker.query;

public class RangePredicate implements RangeTest {
	private final Integer min;
	private final Integer max;

	public RangePredicate(Integer min, Integer max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * For example, [500, 2500] matches [2500, 3000]; a null value throws NullPointerException on
	 * unboxing.
	 */
	public boolean matches(Integer low, Integer high) {
		return min <= high && max >= low;
	}

	@Override
	public String toString() {
		return String.format("RangePredicate<%s, %s>", min, max);
	}
}
