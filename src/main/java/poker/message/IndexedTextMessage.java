/*
 * Message carrying an index, a text and a weight under type code 35. Only the Acknowledgement is
 * set at construction, so index and weight read 0 and text reads null until their setters run.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;

public class IndexedTextMessage implements Message
{
	private Acknowledgement client;
	private int index;
	private String text;
	private int weight;
	
	public IndexedTextMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public int getIndex()
	{
		return index;
	}
	
	public void setIndex(int index)
	{
		this.index = index;
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
	
	public int getWeight()
	{
		return weight;
	}
	
	public void setWeight(int weight)
	{
		this.weight = weight;
	}

	public int getMessageType()
	{
		return 35;
	}
}
