/*
 * Message carrying a Mode table, an IntValue seat, a count and a position under type code 17. The
 * constructor stores only the Acknowledgement, so table and seat start null and both ints start at
 * 0 until their setters run.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.IntValue;
import protocol2.Mode;

public class TableStateMessage implements Message
{
	private Acknowledgement client;
	private Mode table;
	private IntValue seat;
	private int count;
	private int position;
	
	public TableStateMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public Mode getTable()
	{
		return table;
	}

	public void setTable(Mode table)
	{
		this.table = table;
	}

	public IntValue getSeat()
	{
		return seat;
	}

	public void setSeat(IntValue seat)
	{
		this.seat = seat;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}
	
	public int getMessageType()
	{
		return 17;
	}
}
