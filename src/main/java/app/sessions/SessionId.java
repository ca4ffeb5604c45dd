/*
 * Identifies a session by a string value. Equality and hashing use only that string, so the number
 * carried by the forTable, forPartition and forWaitingList ids never affects equality. Factories
 * build values by putting a number or base name in front of fixed suffixes, and the is... methods
 * classify an id by searching its string for those suffixes.
 */
package app.sessions;

public class SessionId {

	/**
	 * Cached hash of value, where -1 means it has not been computed yet.
	 */
	private int hash = -1;

	private String value;

	/**
	 * Number given to the numeric factories, or -1 for ids built from a string alone.
	 */
	private long number;

	public SessionId(String value) {
		this(value, -1);
	}

	SessionId(String value, long number) {
		this.value = value;
		this.number = number;
	}

	public static SessionId application() {
		return new SessionId("application");
	}

	public static SessionId partition() {
		return new SessionId("-partition");
	}

	public static SessionId table() {
		return new SessionId("-table");
	}

	public static SessionId indiaUpboundDataAdapter() {
		return new SessionId("india-upbound-data-adapter");
	}

	/**
	 * For example, forTable(12) gives the value "12-table" and the number 12. isTable reports true
	 * for it, and it equals any SessionId whose value is "12-table".
	 */
	public static SessionId forTable(long tableNumber) {
		String value = tableNumber + "-table";
		return new SessionId(value, tableNumber);
	}

	public static SessionId sessionSupervisor() {
		return new SessionId("session-supervisor");
	}

	public static SessionId forPartition(long partition) {
		String value = partition + "-partition";
		return new SessionId(value, partition);
	}

	public static SessionId forWaitingList(long tournamentId) {
		String value = tournamentId + "-sng_waiting-list";
		return new SessionId(value, tournamentId);
	}

	public static SessionId waitingList() {
		return new SessionId("-sng_waiting-list");
	}

	/**
	 * Matches "partition" anywhere in the value, so both "-partition" and "7-partition" qualify.
	 */
	public boolean isPartition() {
		return value.indexOf("partition") != -1;
	}

	public boolean isTable() {
		return value.indexOf("-table") != -1;
	}

	public boolean isIndiaChannel() {
		return value.contains("-india-channel");
	}

	/**
	 * The id must be an India channel. For example, "abc-india-channel" yields "abc". With
	 * assertions off, a value lacking the suffix makes indexOf return -1 and substring throw.
	 */
	public String baseName() {
		assert isIndiaChannel();
		return value.substring(0, value.indexOf("-india-channel"));
	}

	public static SessionId forIndiaChannel(String baseName) {
		return new SessionId(baseName + "-india-channel");
	}

	public long getNumber() {
		return number;
	}

	public String getValue() {
		return value;
	}

	public boolean equals(Object obj) {
		if (obj instanceof SessionId) {
			SessionId other = (SessionId) obj;
			return this.value.equals(other.getValue());
		}
		return false;
	}

	public int hashCode() {
		if (hash == -1) {
			hash = value.hashCode();
		}
		return hash;
	}

	public String toString() {
		return "SessionId[" + value + "]";
	}

}
