package app.model.snapshot;

/**
 * One registered player of a waiting list or tournament as the client keeps it: the player id and
 * the nickname shown in the players lists. Items are equal when their player ids are, so a removal
 * notice (PlayersRemoved) removes the entry that a PlayersAdded notice put in.
 */
public class ModelItem
	{
	private final long playerId;
	private final String label;

	public ModelItem(long playerId, String label)
		{
		this.playerId = playerId;
		this.label = label;
		}

	public long getPlayerId()
		{
		return playerId;
		}

	/** The nickname. */
	public String getLabel()
		{
		return label;
		}

	public boolean equals(Object o)
		{
		return (o instanceof ModelItem) && ((ModelItem) o).playerId == playerId;
		}

	public int hashCode()
		{
		return (int) (playerId ^ (playerId >>> 32));
		}

	public String toString()
		{
		return label + " (" + playerId + ")";
		}
	}
