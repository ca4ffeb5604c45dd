/*
 * Receives a table's audit records, plus the visibility callbacks it extends.
 */
package poker.table;

import app.audit.AuditRecord;
import app.base.VisibilityListener;

public interface TableMessageListener extends VisibilityListener {
    void onAuditRecord(AuditRecord record);
}
