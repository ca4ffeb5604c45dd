/*
 * Message carrying an owner value, a Grade event and an integer timestamp under type code 195. The
 * constructor keeps only the Acknowledgement, so owner and event start null and timestamp starts
 * at 0.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.Grade;
import protocol2.IntValue;

public class ObjectEventMessage implements Message
{
	private Acknowledgement client;
	private IntValue owner;
	private Grade event;
	private int timestamp;
	
	public ObjectEventMessage(Acknowledgement client)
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
	
	public Grade getEvent()
	{
		return event;
	}
	
	public void setEvent(Grade event)
	{
		this.event = event;
	}
	
	public int getTimestamp()
	{
		return timestamp;
	}
	
	public void setTimestamp(int timestamp)
	{
		this.timestamp = timestamp;
	}
	
	public int getMessageType()
	{
		return 195;
	}	
}
