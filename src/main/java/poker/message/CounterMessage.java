/*
 * Message carrying an owner value and an integer count under type code 33. Count is 0 and owner is
 * null until set, since the constructor stores only the Acknowledgement.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;

public class CounterMessage implements Message
{
	private Acknowledgement client;
	private IntValue owner;
	private int count;
	
	public CounterMessage(Acknowledgement client)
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

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public int getMessageType()
	{
		return 33;
	}
}
