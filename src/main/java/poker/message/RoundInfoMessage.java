/*
 * Message carrying a round number, an integer pot and a GroupHolder stake under type code 22. The
 * ints read 0 and the stake reads null until their setters run, since the constructor stores only
 * the Acknowledgement.
 */
package poker.message;

import com.melvanix.gfp.client.Acknowledgement;
import protocol2.GroupHolder;

public class RoundInfoMessage implements Message
{
	private Acknowledgement client;
	private int round;
	private int pot;
	private GroupHolder stake;
	
	public RoundInfoMessage(Acknowledgement client)
	{
		this.client = client;
	}

	public int getRound()
	{
		return round;
	}

	public void setRound(int round)
	{
		this.round = round;
	}

	public int getPot()
	{
		return pot;
	}

	public void setPot(int pot)
	{
		this.pot = pot;
	}

	/**
	 * @return GroupHolder
	 */
	public GroupHolder getStake()
	{
		return stake;
	}

	public void setStake(GroupHolder stake)
	{
		this.stake = stake;
	}

	public int getMessageType()
	{
		return 22;
	}
}
