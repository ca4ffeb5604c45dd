/*
 * A timed record that also keeps an ordered list of related records, and the list starts with the
 * group record itself.
 */
package app.audit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupedAuditRecord extends TimedAuditRecord {

	private List children = new ArrayList();

	public GroupedAuditRecord(AuditType type, Map values) {
		super(type, values);
		children.add(this);
	}

	public void addChild(AuditRecord auditRecord) {
		children.add(auditRecord);
	}

	public List getChildren() {
		return children;
	}
}
