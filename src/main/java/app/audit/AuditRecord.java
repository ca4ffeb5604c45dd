/*
 * Holds an audit type and a copy of its field values, taken at construction so that the caller's
 * map can keep changing without affecting the record.
 */
package app.audit;

import java.util.HashMap;
import java.util.Map;

public class AuditRecord {
	private AuditType type;
	private Map values;

	public AuditRecord(AuditType type, Map values) {
		this.type = type;
		this.values = new HashMap(values);
	}

	public AuditType getType() {
		return type;
	}

	public Object getValue(FieldKey key) {
		return values.get(key);
	}

	public boolean hasValue(FieldKey key) {
		return values.containsKey(key);
	}
}
