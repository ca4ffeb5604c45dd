/*
 * Message carrying two strings, a Flag entry and a count under type code 206. Apart from the
 * Acknowledgement stored by the constructor, each field holds its Java default until its setter
 * runs.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.Flag;

public class PairMessage implements Message
{
	private Acknowledgement client;
	private String first;
	private String second;
	private Flag entry;
	private int count;
	
	public PairMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public String getFirst()
	{
		return first;
	}

	public void setFirst(String first)
	{
		this.first = first;
	}

	public String getSecond()
	{
		return second;
	}

	public void setSecond(String second)
	{
		this.second = second;
	}

	public Flag getEntry()
	{
		return entry;
	}

	public void setEntry(Flag entry)
	{
		this.entry = entry;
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
		return 206;
	}
}
