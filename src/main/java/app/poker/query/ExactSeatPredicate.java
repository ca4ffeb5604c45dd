/*
 * Seat test that accepts a min/max pair only when both equal seatCount, e.g. 2..2 for a seatCount
 * of 2.
 */
package app.poker.query;

public class ExactSeatPredicate implements RangeTest {

	private final int seatCount;

	public ExactSeatPredicate(int seatCount) {
		this.seatCount = seatCount;
	}

	@Override
	public boolean matches(Integer min, Integer max) {
		return seatCount == min && seatCount == max;
	}
	
	@Override
	public String toString() {
		return String.format("ExactPredicate<%s>", seatCount);
	}
	
}
