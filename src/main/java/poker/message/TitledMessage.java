/*
 * Message carrying a title, an Option content and integer flags under type code 183. Unlike
 * NamedEntryMessage, these flags are set directly through setFlags and are not derived from
 * another field.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.Option;

public class TitledMessage implements Message
{
	private Acknowledgement client;
	private String title;
	private Option content;
	private int flags;
	
	public TitledMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * @return Option
	 */
	public Option getContent()
	{
		return content;
	}

	public void setContent(Option content)
	{
		this.content = content;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setFlags(int flags)
	{
		this.flags = flags;
	}

	public int getMessageType()
	{
		return 183;
	}
}
