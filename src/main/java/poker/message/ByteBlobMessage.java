/*
 * Message carrying an owner, a byte array and a separate length under type code 194. This class
 * sets the length on its own and does not tie it to the array; the constructor sets only the
 * Acknowledgement.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;

public class ByteBlobMessage implements Message
{
	private Acknowledgement client;
	private IntValue owner;
	private byte[] data;
	private int length;
	
	public ByteBlobMessage(Acknowledgement client)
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
	
	public int getLength()
	{
		return length;
	}
	
	public void setLength(int length)
	{
		this.length = length;
	}
	
	public int getMessageType()
	{
		return 194;
	}
}
