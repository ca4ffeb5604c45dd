/*
 * Package-local contract for turning one audit record into one chat message.
 */
package app.messages2;

import app.audit.AuditRecord;

interface MessageBuilder {
    GameMessage build(AuditRecord event);
}
