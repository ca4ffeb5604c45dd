/*
 * Visitable node type that exposes its payload as a TicketList.
 */
package visitor;

import app.transport3.TicketList;

public interface PayloadLike extends Visitable {
	public TicketList getPayload();
}
