/*
 * Message carrying a Toggle seat, a Bag player and an integer index under type code 202. Only the
 * Acknowledgement is set at construction, and the other fields keep Java defaults until set.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.Bag;
import protocol2.Toggle;

public class SeatMessage implements Message
{
	private Acknowledgement client;
	private Toggle seat;
	private Bag player;
	private int index;
	
	public SeatMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public void setSeat(Toggle seat)
	{
		this.seat = seat;
	}

	public Bag getPlayer()
	{
		return player;
	}

	public void setPlayer(Bag player)
	{
		this.player = player;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public int getMessageType()
	{
		return 202;
	}
}
