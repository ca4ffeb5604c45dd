/*
 * Message carrying a label, a Phase value and an integer kind under type code 37. Apart from the
 * Acknowledgement given to the constructor, the fields hold Java defaults until set.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.Phase;

public class LabelMessage implements Message
{
	private Acknowledgement client;
	private String label;
	private Phase value;
	private int kind;
	
	public LabelMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public Phase getValue()
	{
		return value;
	}

	public void setValue(Phase value)
	{
		this.value = value;
	}

	public int getKind()
	{
		return kind;
	}

	public void setKind(int kind)
	{
		this.kind = kind;
	}

	public int getMessageType()
	{
		return 37;
	}
}
