/*
 * Message pairing an owner value with a Switch target under type code 148. Both stay null until
 * set, since the constructor stores only the Acknowledgement.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;
import protocol2.Switch;

public class ReferenceMessage implements Message
{
	private Acknowledgement client;
	private IntValue owner;
	private Switch target;
	
	public ReferenceMessage(Acknowledgement client)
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
	
	public Switch getTarget()
	{
		return target;
	}
	
	public void setTarget(Switch target)
	{
		this.target = target;
	}
	
	public int getMessageType()
	{
		return 148;
	}
}
