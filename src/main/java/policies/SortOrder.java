package policies;

/**
 * Direction a server-driven lobby list is sorted in, read from the server's sort code.
 */
public enum SortOrder {
	UNSORTED(0),
	ASCENDING(1),
	DESCENDING(2);

	private final int code;

	private SortOrder(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/** An unknown code leaves the list unsorted. */
	public static SortOrder of(int code) {
		SortOrder[] orders = values();
		for (int i = 0; i < orders.length; i++) {
			if (orders[i].code == code) {
				return orders[i];
			}
		}
		return UNSORTED;
	}
}
