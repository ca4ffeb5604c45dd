/*
 * Turns a Message into a byte array or fails with DataException.
 */
package app.storage;

import app.message2.Message;

public interface DataLoader
{
	public byte[] load(Message msg)
	throws app.storage.DataException;

}
