package updates;

import java.util.Collections;
import java.util.List;

/**
 * Rows that left the current server-driven lobby list; only their row ids matter.
 */
public class RowsRemoval {
	private final List rows;

	public RowsRemoval(List rows) {
		this.rows = Collections.unmodifiableList(rows);
	}

	public List getRows() {
		return rows;
	}
}
