/*
 * Identifies a lobby row by a numeric id, optionally paired with a table value that takes no part
 * in equality or hashing.
 */
package app.lobby3;

import app.property.Timestamp;
import common.HashCalculator;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class LobbyRowId implements ValueProvider {

	/**
	 * Equals any LobbyRowId whose id is -1, whatever its table.
	 */
	public static final LobbyRowId NONE = new LobbyRowId(-1);

	private long id;
	private Timestamp table;
	private int cachedHash = -1;

	public LobbyRowId(long id) {
		this(id, null);
	}

	public LobbyRowId(long id, Timestamp table) {
		this.id = id;
		this.table = table;
	}

	public long getValue() {
		return id;
	}

	public Timestamp getTable() {
		return table;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LobbyRowId)) {
			return false;
		}
		LobbyRowId that = (LobbyRowId) obj;
		// Only the id is compared, so two ids with different tables are equal.
		return this.id == that.getValue();
	}

	public int hashCode() {
		// -1 marks a hash not yet computed, so a hash of -1 is recomputed on each call.
		if (cachedHash == -1) {
			this.computeHash();
		}
		return cachedHash;
	}

	private void computeHash() {
		this.cachedHash = HashCalculator.computeHash(this);
	}

	/**
	 * Holds just the id, so the hash agrees with equals.
	 */
	public List getValues() {
		List list = new ArrayList();
		list.add(new Long(id));
		return list;
	}

	public String toString() {
		return "LobbyRowId[" + this.id + "]";
	}

}
