/*
 * Visitable node that holds a TicketList payload. accept dispatches to visitPayload, and the
 * payload stays null until setPayload is called.
 */
package visitor;

import app.client5.ChannelObserver;
import app.transport3.TicketList;

/**
 * Node holding a payload in form of TicketList.
 */
public class PayloadNode implements PayloadLike {
	private ChannelObserver context;
	private TicketList payload;
	
	public PayloadNode(ChannelObserver context) {
		super();
		this.context = context;
	}

	public void accept(NodeVisitor visitor) {
		visitor.visitPayload(this);
	}

	public TicketList getPayload() {
		return payload;
	}

	public void setPayload(TicketList payload) {
		this.payload = payload;
	}
}
