/*
 * Collects field values for one audit type in a mutable map and turns them into records. Each
 * record copies the map when it is built, so later putField calls do not change records already
 * produced.
 */
package app.audit;

import java.util.HashMap;
import java.util.Map;
import time.Clock;

/**
 * Builder for creating audit records.
 *
 *
 */
public class AuditEventBuilder {
	private final Clock context;
	private AuditType type;
	private Map fields;

	public AuditEventBuilder(AuditType auditType, Clock context) {
		this.type = auditType;
		this.fields = new HashMap();
		this.context = context;
	}

	public void putField(FieldKey fieldKey, Object value) {
		fields.put(fieldKey, value);
	}

	public AuditRecord snapshot() {
		return new AuditRecord(type, fields);
	}

	public TimedAuditRecord build(long timestamp) {
        TimedAuditRecord record;
		// A community-card deal gets a grouped record that can collect children, and every other
		// type gets a plain timed record.
		if (AuditType.DEALT_COMMUNITY_CARDS.equals(type)) {
			record = new GroupedAuditRecord(type, fields);
		} else {
			record = new TimedAuditRecord(type, fields);
		}

		record.setSequence(context.now().getMillis());
		record.setTimestamp(timestamp);

		return record;
	}
}
