/*
 * Extends an audit record with a sequence and a timestamp, both zero until set;
 * AuditEventBuilder.build fills both after construction.
 */
package app.audit;

import java.util.Map;

public class TimedAuditRecord extends AuditRecord {
	private long sequence;
	private long timestamp;

	public TimedAuditRecord(AuditType type, Map values) {
		super(type, values);
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setSequence(long sequence) {
		this.sequence = sequence;
	}
}
