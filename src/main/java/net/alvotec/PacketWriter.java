/*
 * Encodes messages into a DataWriter as a visitor: each visit writes a one-byte type tag and then
 * the message's fields in a fixed order, passing nested values to one shared TreeWriter. Write
 * failures are caught and stored rather than thrown, so a caller visits a message and then calls
 * takeError to learn whether the write failed. takeError collects both this writer's pending error
 * and the error taken from the TreeWriter.
 */
package net.alvotec;

import net.ixvatra.CounterMessage;
import net.ixvatra.DataMessage;
import net.ixvatra.DualStringMessage;
import net.ixvatra.IdentifiedMessage;
import net.ixvatra.IntPairMessage;
import net.ixvatra.LabeledMessage;
import net.ixvatra.MessageVisitor;
import net.ixvatra.NamedMessage;
import net.ixvatra.PlayerStateMessage;
import net.ixvatra.ReferenceCountMessage;
import net.ixvatra.ReferenceIntMessage;
import net.ixvatra.ReferenceMessage;
import net.ixvatra.StatusMessage;

import app.io.write.DataWriter;
import app.io.write.WriteException;

import tree.output.TreeWriter;

public final class PacketWriter implements MessageVisitor {
	/**
	 * One TreeWriter serves every nested value; errors stay inside it until takeError asks for
	 * them.
	 */
	private final TreeWriter encoder;
	private WriteException pendingError;

	public PacketWriter() {
		this.encoder = new TreeWriter();
	}

	/**
	 * Returns the write failure kept since the last call, a nested value's included, or null, and
	 * clears it, as one writer encodes every message.
	 */
	public WriteException takeError() {
		WriteException nested = encoder.takeError();
		// The encoder's error is taken before the choice, so when both exist this writer's error
		// is returned and the nested one is dropped.
		WriteException error = pendingError != null ? pendingError : nested;
		pendingError = null;
		return error;
	}

	/**
	 * Write failures are not rethrown. The latest one is kept in pendingError, replacing any
	 * earlier one, until takeError hands it on. Bytes written before the failure stay written.
	 */
	public void visit(CounterMessage message, DataWriter writer) {
		try {
			writer.writeByte(201);
			writer.writeInt(message.getValue());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(ReferenceIntMessage message, DataWriter writer) {
		try {
			writer.writeByte(193);
			// Order on the wire: tag, nested target, then the int index; a reader must follow the
			// same order.
			message.getTarget().accept(encoder, writer);
			writer.writeInt(message.getIndex());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(DualStringMessage message, DataWriter writer) {
		try {
			writer.writeByte(204);
			// Two strings come before the int code.
			writer.writeString(message.getPrimary());
			writer.writeString(message.getSecondary());
			writer.writeInt(message.getCode());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(IdentifiedMessage message, DataWriter writer) {
		try {
			writer.writeByte(32);
			message.getPlayerId().accept(encoder, writer);
			writer.writeInt(message.getSequence());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(ReferenceMessage message, DataWriter writer) {
		try {
			writer.writeByte(42);
			message.getRef().accept(encoder, writer);
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(DataMessage message, DataWriter writer) {
		try {
			writer.writeByte(2);
			message.getOwner().accept(encoder, writer);
			writer.writeBytes(message.getData());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(ReferenceCountMessage message, DataWriter writer) {
		try {
			writer.writeByte(16);
			message.getSubject().accept(encoder, writer);
			writer.writeInt(message.getCount());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(StatusMessage message, DataWriter writer) {
		try {
			writer.writeByte(18);
			writer.writeInt(message.getLeft());
			writer.writeInt(message.getTop());
			writer.writeInt(message.getRight());
			writer.writeInt(message.getBottom());
			// The attachment flag byte is written as given, and any nonzero value adds the
			// attachment. With flag 0 the message is the tag, four ints and one byte; with flag 1
			// the attachment's encoding follows.
			writer.writeByte(message.getHasAttachment());
			if (message.getHasAttachment() != 0) {
				message.getAttachment().accept(encoder, writer);
			}
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(PlayerStateMessage message, DataWriter writer) {
		try {
			writer.writeByte(20);
			writer.writeInt(message.getLevel());
			writer.writeInt(message.getScore());
			writer.writeInt(message.getHealth());
			writer.writeByte(message.getFlags());
			// The timestamp long is written only when flags is nonzero, but the item is always
			// written after it, so a reader must test flags before reading on.
			if (message.getFlags() != 0) {
				writer.writeLong(message.getTimestamp());
			}
			message.getItem().accept(encoder, writer);
			writer.writeByte(message.getTargetFlag());
			// The target is optional in the same way, controlled by its own flag byte written just
			// before it.
			if (message.getTargetFlag() != 0) {
				message.getTarget().accept(encoder, writer);
			}
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(NamedMessage message, DataWriter writer) {
		try {
			writer.writeByte(23);
			// The name string precedes the nested payload, and the count comes last.
			writer.writeString(message.getName());
			message.getPayload().accept(encoder, writer);
			writer.writeInt(message.getCount());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(IntPairMessage message, DataWriter writer) {
		try {
			writer.writeByte(25);
			writer.writeInt(message.getFirstValue());
			writer.writeInt(message.getSecondValue());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}

	public void visit(LabeledMessage message, DataWriter writer) {
		try {
			writer.writeByte(181);
			writer.writeString(message.getLabel());
			writer.writeInt(message.getPriority());
		} catch (WriteException exception) {
			pendingError = exception;
		}
	}
}
