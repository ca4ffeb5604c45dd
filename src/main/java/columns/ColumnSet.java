package columns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ordered column names of a server-driven lobby list.
 */
public class ColumnSet {
	private final List names;

	public ColumnSet(List names) {
		this.names = Collections.unmodifiableList(new ArrayList(names));
	}

	public int getCount() {
		return names.size();
	}

	public String getName(int index) {
		return (String) names.get(index);
	}

	/** -1 when the list has no such column. */
	public int indexOf(String name) {
		return names.indexOf(name);
	}

	public List getNames() {
		return names;
	}
}
