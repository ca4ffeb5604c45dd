/*
 * Serializes a Message by visiting it with a ProtocolWriter over a fresh DataWriter, then returns
 * the collected bytes.
 */
package app.net.serial;

import app.storage.DataException;
import app.storage.DataLoader;
import app.storage.DataStore;
import app.message2.Message;
import protocol.ProtocolWriter;

public class MessageSerializer implements DataLoader {
	
	/**
	 * Converts :Message to byte data. 
	 * @throws DataException 
	 */
	@Override
	public byte[] load(Message data) throws DataException{
		DataStore bytes = new DataWriter(); 
		ProtocolWriter writer = new ProtocolWriter(bytes);
		data.accept(writer);
		// The writer keeps its error for later, so it is checked after the whole visit, and on
		// failure no bytes are returned.
		if (writer.hasError()) {
			throw writer.getError();
		}
		return bytes.readBytes();
	}
}
