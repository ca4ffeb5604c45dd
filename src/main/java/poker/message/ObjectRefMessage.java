/*
 * Message carrying one NamedValue reference under type code 203; the reference is null until
 * setRef is called.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.NamedValue;

public class ObjectRefMessage implements Message
{
	private Acknowledgement client;
	private NamedValue ref;
	
	public ObjectRefMessage(Acknowledgement client)
	{
		this.client = client;
	}
	
	public NamedValue getRef()
	{
		return ref;
	}
	
	public void setRef(NamedValue ref)
	{
		this.ref = ref;
	}
	
	public int getMessageType()
	{
		return 203;
	}
}
