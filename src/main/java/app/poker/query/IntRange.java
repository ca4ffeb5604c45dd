/*
 * Holds an inclusive integer range parsed from one comparison token, with Integer.MIN_VALUE or
 * Integer.MAX_VALUE marking an open end.
 */
package app.poker.query;

class IntRange {
	private int min;
	private int max;

	IntRange(int min, int max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * Fills only the open ends from the other range, so (6, MAX_VALUE) merged with (MIN_VALUE, 9)
	 * becomes (6, 9); ends that are already set are kept.
	 */
	public void mergeWith(IntRange range) {
		if (min == Integer.MIN_VALUE)
			min = range.getMin();
		if (max == Integer.MAX_VALUE)
			max = range.getMax();
	}

	/**
	 * Strict bounds are shifted by one to stay inclusive: ">5" gives (6, MAX_VALUE) and "<5" gives
	 * (MIN_VALUE, 4); "=5" gives (5, 5).
	 */
	public static IntRange parse(String token) {
		String r = QueryParser.extractValueAfterPrefix(token, ">");
		if (r != null) {
			Integer min = Integer.decode(r) + 1;
			return new IntRange(min, Integer.MAX_VALUE);
		}

		r = QueryParser.extractValueAfterPrefix(token, ">=");
		if (r != null) {
			Integer min = Integer.decode(r);
			return new IntRange(min, Integer.MAX_VALUE);
		}

		r = QueryParser.extractValueAfterPrefix(token, "=");
		if (r != null) {
			Integer value = Integer.decode(r);
			return new IntRange(value, value);
		}

		r = QueryParser.extractValueAfterPrefix(token, "<");
		if (r != null) {
			Integer max = Integer.decode(r);
			return new IntRange(Integer.MIN_VALUE, max - 1);
		}

		r = QueryParser.extractValueAfterPrefix(token, "<=");
		if (r != null) {
			Integer max = Integer.decode(r);
			return new IntRange(Integer.MIN_VALUE, max);
		}

		// Reached when none of the prefixes yields a value.
		throw new RuntimeException("Malformed querie" + token);
	}

	public String toString() {
		return String.format("Range(%s-%s)", min, max);
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}
}
