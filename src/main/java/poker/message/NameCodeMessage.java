/*
 * Message carrying a name, an integer code and a size under type code 182. The constructor stores
 * only the Acknowledgement, so the other fields start as null or 0.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;

public class NameCodeMessage implements Message
{
	private Acknowledgement client;
	private String name;
	private int code;
	private int size;
	
	public NameCodeMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getCode()
	{
		return code;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public int getMessageType()
	{
		return 182;
	}
}
