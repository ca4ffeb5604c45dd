package updates;

import java.util.Collections;
import java.util.List;

/**
 * Rows of the current server-driven lobby list that were added or changed.
 */
public class RowsUpdate {
	private final List rows;

	public RowsUpdate(List rows) {
		this.rows = Collections.unmodifiableList(rows);
	}

	public List getRows() {
		return rows;
	}
}
