/*
 * Message carrying a single IntValue reference under type code 56; the reference is null until
 * setRef is called.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;

public class SimpleRefMessage implements Message
{
	private Acknowledgement client;
	private IntValue ref;
	
	public SimpleRefMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public IntValue getRef()
	{
		return ref;
	}

	public void setRef(IntValue ref)
	{
		this.ref = ref;
	}

	public int getMessageType()
	{
		return 56;
	}
}
