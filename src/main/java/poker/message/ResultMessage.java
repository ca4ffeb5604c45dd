/*
 * Message carrying an owner, a Status result and a separate integer status under type code 55. The
 * Status object and the int are independent fields, each with its own setter, and the constructor
 * sets only the Acknowledgement.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;
import protocol2.Status;

public class ResultMessage implements Message
{
	private Acknowledgement client;
	private IntValue owner;
	private Status result;
	private int status;
	
	public ResultMessage(Acknowledgement client)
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
	
	public Status getResult()
	{
		return result;
	}
	
	public void setResult(Status result)
	{
		this.result = result;
	}
	
	public int getStatus()
	{
		return status;
	}
	
	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getMessageType()
	{
		return 55;
	}
}
