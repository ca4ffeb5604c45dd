/*
 * Message carrying a title, an author, a byte body and a length under type code 205. The length is
 * stored apart from the body array, and nothing here derives one from the other; only the
 * Acknowledgement is set at construction.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;

public class PayloadMessage implements Message
{
	private Acknowledgement client;
	private String title;
	private String author;
	private byte[] body;
	private int length;
	
	public PayloadMessage(Acknowledgement client)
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
	
	public String getAuthor()
	{
		return author;
	}
	
	public void setAuthor(String author)
	{
		this.author = author;
	}
	
	public byte[] getBody()
	{
		return body;
	}
	
	public void setBody(byte[] body)
	{
		this.body = body;
	}
	
	public int getLength()
	{
		return length;
	}
	
	public void setLength(int length)
	{
		this.length = length;
	}
	
	public int getMessageType()
	{
		return 205;
	}	
}
