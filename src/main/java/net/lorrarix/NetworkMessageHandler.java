/*
 * Writes transport structures to a MessageWriter by visiting them. An Envelope is written as
 * header, label, count and status; lists are written as an unsigned-short length followed by their
 * items, and each entry as a name string and a value string. Every write failure is stored in
 * lastError and rethrown as IllegalStateException.
 */
package net.lorrarix;

import app.io.MessageWriter;
import app.io.WriteException;
import app.transport3.CardList;
import app.transport3.Envelope;
import app.transport3.Flag;
import app.transport3.PaymentList;
import app.transport3.TransportEntry;
import app.transport3.TransportableVisitor;

import java.util.Iterator;

public class NetworkMessageHandler implements TransportableVisitor {
	
	private MessageWriter connection;
	private WriteException lastError;

	public NetworkMessageHandler(MessageWriter connection) {
		this.connection=connection;
	}

	public void visit(TransportEntry pair) {
		try {
			connection.writeString(pair.getName());
			connection.writeString(pair.getValue());
		}
		catch (WriteException e) {
			this.lastError=e;
			// The unchecked wrapper lets the failure pass out through the visit methods, which
			// declare no checked exceptions.
			throw new IllegalStateException("Message write failed", e);
		}
	}

	public void handle(Envelope message) {
		try {
			// This order sets the byte layout: header, label, 32-bit count, then status.
			message.getHeader().accept(this);
			connection.writeString(message.getLabel());
			connection.writeInt32(message.getCount());
			message.getStatus().accept(this);
		}
		catch (WriteException e) {
			this.lastError=e;
			throw new IllegalStateException("Message write failed", e);
		}
	}

	public void visit(Flag flag) {
		try {
			connection.writeInt32(flag.getValue());
		}
		catch (WriteException e) {
			this.lastError=e;
			throw new IllegalStateException("Message write failed", e);
		}
	}

	public void visit(PaymentList network) {
		try {
			// The count goes first so the items that follow can be delimited; a failure inside a
			// nested envelope leaves handle as IllegalStateException and does not pass through
			// this catch.
			connection.writeUnsignedShort(network.size());
			for (Iterator iter=network.iterator(); iter.hasNext(); ) {
				handle((Envelope) iter.next());
			}
		}
		catch (WriteException e) {
			this.lastError=e;
			throw new IllegalStateException("Message write failed", e);
		}
	}

	public void visit(CardList pairs) {
		try {
			connection.writeUnsignedShort(pairs.size());
			for (Iterator iter=pairs.iterator(); iter.hasNext(); ) {
				this.visit((TransportEntry) iter.next());
			}
		}
		catch (WriteException e) {
			this.lastError=e;
			throw new IllegalStateException("Message write failed", e);
		}
	}
}
