/*
 * Message carrying a low and a high integer plus a Level value under type code 19. No order
 * between low and high is enforced here, and only the Acknowledgement is set at construction.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.Level;

public class ValueMessage implements Message
{
	private Acknowledgement client;
	private int low;
	private int high;
	private Level value;
	
	public ValueMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public int getLow()
	{
		return low;
	}

	public void setLow(int low)
	{
		this.low = low;
	}

	public int getHigh()
	{
		return high;
	}

	public void setHigh(int high)
	{
		this.high = high;
	}

	public Level getValue()
	{
		return value;
	}

	public void setValue(Level value)
	{
		this.value = value;
	}

	public int getMessageType()
	{
		return 19;
	}
}
