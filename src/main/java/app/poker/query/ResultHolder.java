package app.poker.query;

import java.util.List;

/** Stores a count and a list of results. */
class ResultHolder {
	List items;
	int count;

	/**
	 * A null count throws on unboxing; the list is kept by reference.
	 */
	public ResultHolder(Integer c, List r) {
		count = c;
		items = r;
	}
}
