/*
 * Message carrying a key, a name and an optional item under type code 61, with flags derived from
 * the item. The constructor sets flags to 0 alongside the Acknowledgement.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;

public class NamedEntryMessage implements Message
{
	private Acknowledgement client;
	private int key;
	private String name;
	private int flags;
	private IntValue item;
	
	public NamedEntryMessage(Acknowledgement client)
	{
		this.client = client;
		flags = 0;
	}

	public int getKey()
	{
		return key;
	}

	public void setKey(int key)
	{
		this.key = key;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
	
	/**
	 * @return the item or null
	 */
	public IntValue getItem()
	{
		return item;
	}
	
	public void setItem(IntValue item)
	{
		this.item = item;
		
		// Flags has no setter and follows the item: it becomes 1 once a non-null item is set and
		// goes back to 0 when null is set.
		flags = ((item != null) ? 1 : 0);
	}

	public int getMessageType()
	{
		return 61;
	}
}
