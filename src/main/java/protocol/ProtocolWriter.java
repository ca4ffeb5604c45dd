/*
 * Encodes outgoing messages onto a data store through the visitor pattern. Each visit writes a
 * one-byte type id and then the sender name. Channel-related messages add a code byte and a
 * channel name, and the two incoming message kinds end with a payload. Write failures are stored
 * instead of thrown, so callers must check hasError after visiting.
 */
package protocol;

import app.message2.ChannelLookupRequest;
import app.message2.GetServicesRequest;
import app.message2.IncomingChannelMessage;
import app.message2.IncomingServiceMessage;
import app.message2.JoinChannelRequest;
import app.message2.LeaveChannelNotification;
import app.message2.MessageVisitor;

import app.model4.ModelHolder;

import app.storage.DataException;
import app.storage.DataStore;

/** Writes each visited message as a type id followed by its fields;
 *  a write failure is stored rather than thrown.
 */
public final class ProtocolWriter implements MessageVisitor {
    
    private final DataStore channel;
    private final ModelHolder encoder;
    /**
     * Holds the latest write failure. Nothing here resets it, so once it is set, hasError stays
     * true for the life of this writer, even after later visits succeed.
     */
    private DataException error;
    
	public boolean hasError() {
    	return (error != null);
    }
    
    public DataException getError() {
    	return error;
    }
    
    public ProtocolWriter(DataStore channel) {
        this.channel = channel;
        this.encoder = new ModelHolder(channel);
    }
    
	public void visit(GetServicesRequest msg) {
		try {
	        // Type ids in use: 1 services request, 3 channel lookup, 7 join, 20 leave, 16 incoming
	        // channel message, 17 incoming service message. A reader must use the same ids and
	        // field order.
	        channel.putByte(1);
	        channel.writeString(msg.getName());
		} catch (DataException e) {
			// Writing stops at the first failing call, so the remaining fields of this message are
			// not written.
			this.error = e;
		}
	}
	
	public void visit(ChannelLookupRequest msg) {
		try {
			channel.putByte(3);
			channel.writeString(msg.getName());
			channel.putByte(msg.getCode());
	        channel.writeString(msg.getChannel());
		} catch (DataException e) {
			this.error = e;
		}
	}
	
	public void visit(JoinChannelRequest msg) {
		try {
			channel.putByte(7);
			channel.writeString(msg.getName());
			channel.putByte(msg.getCode());
	        channel.writeString(msg.getChannel());
		} catch (DataException e) {
			this.error = e;
		}
	}

	public void visit(LeaveChannelNotification msg) {
		try {
			channel.putByte(20);
			channel.writeString(msg.getName());
			channel.putByte(msg.getCode());
	        channel.writeString(msg.getChannel());
		} catch (DataException e) {
			this.error = e;
		}
	}
	
	public void visit(IncomingChannelMessage msg) {
		try {
			channel.putByte(16);
			channel.writeString(msg.getName());
			channel.putByte(msg.getCode());
	        channel.writeString(msg.getChannel());
	        channel.writeBytes(msg.getPayload());
		} catch (DataException e) {
			this.error = e;
		}
	}
	
	public void visit(IncomingServiceMessage msg) {
		try {
			channel.putByte(17);
			channel.writeString(msg.getName());
			// Unlike the channel messages, a service message has no channel name between the code
			// byte and the payload.
			channel.putByte(msg.getCode());
	        channel.writeBytes(msg.getPayload());
		} catch (DataException e) {
			this.error = e;
		}
	}

}
