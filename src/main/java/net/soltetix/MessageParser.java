/*
 * Turns one raw server message into an event. It reads a two-byte unsigned message id, picks the
 * matching record class for the client session, and lets that record read the rest of the same
 * stream.
 */
package net.soltetix;

import app.log.Logger2;

import app.sessions.SessionId;

import messages3.PlayersAddedMessage;
import messages3.PlayersRemovedMessage;
import messages3.RegistrationIndicationMessage;
import messages3.StateIndicationMessage;
import messages3.UnregistrationIndicationMessage;

import messaging.BaseEvent;
import records.DataRecord;
import records.UnhandledMessage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class MessageParser {

	public BaseEvent parseMessage(SessionId client, byte[] data) {
		// Stays -1 in the error text if the id itself cannot be read, e.g. when there are fewer
		// than two bytes.
		int messageId = -1;
        DataRecord response;
        try {
            DataInputStream is = new DataInputStream(new ByteArrayInputStream(data));
            messageId = is.readUnsignedShort();
            switch(messageId) {
            case 3000: 
            	response = new PlayersAddedMessage(client);
                break;
            case 3001: 
            	response = new PlayersRemovedMessage(client);
                break;
            case 3002:
            	response = new StateIndicationMessage(client);
                break;
            case 3003: 
                response = new RegistrationIndicationMessage(client);
                break;
            case 3004: 
                response = new UnregistrationIndicationMessage(client);
                break;
            default:
                Logger2.getInstance().warn("Server message " + messageId + " is not handled");
                // Unknown ids still produce a record that reads the remaining bytes, so they are
                // logged but not fatal.
                response = new UnhandledMessage(client);
                break;
            }
            response.read(is);
            return response;
        }
        catch (IOException e) {
			// Any IOException, such as an EOFException from truncated data, becomes an unchecked
			// exception naming the message id.
			throw new RuntimeException("Did not parse message " + messageId + " correctly. " + e.getMessage());
		}
	}
}
