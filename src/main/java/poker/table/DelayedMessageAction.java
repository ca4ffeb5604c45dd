/*
 * Fires one delayed table record when its one-shot timer expires: the record leaves the
 * messenger's pending list and is then delivered to the messenger's listeners.
 */
package poker.table;

import app.audit.AuditRecord;
import app.audit.TimedAuditRecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelayedMessageAction implements ActionListener {
    private TimedAuditRecord record;
    final TableMessenger messenger;

    public DelayedMessageAction(TableMessenger messenger, TimedAuditRecord record) {
        this.messenger = messenger;
        this.record = record;
    }

    public void actionPerformed(ActionEvent e) {
        this.messenger.ensurePendingList();
        // Removed first, so pendingCommunityGroup stops collecting children into it.
        this.messenger.pendingRecords.remove(record);
        this.messenger.fire((AuditRecord) record);
    }
}
