/*
 * Returns a new MessageSerializer as the DataLoader on each call.
 */
package app.storage;

public class DataStoreFactory
{
	public static DataLoader create()
	{
		return new app.net.serial.MessageSerializer();
	}
}
