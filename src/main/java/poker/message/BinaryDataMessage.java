/*
 * Message carrying an owner value and a byte array under type code 2. The constructor stores only
 * the Acknowledgement, so owner and data stay null until their setters run.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;

public class BinaryDataMessage implements Message
{
	private Acknowledgement client;
	private IntValue owner;
	private byte[] data;
	
	public BinaryDataMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public IntValue getOwner()
	{
		return owner;
	}

	public void setOwner(IntValue owner)
	{
		this.owner = owner;
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	public int getMessageType()
	{
		return 2;
	}
}
