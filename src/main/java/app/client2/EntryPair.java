package app.client2;

import app.lobby5.GameCategory;
import app.lobby5.GameType;

/**
 * Pairs a game category with a game type.
 */
public class EntryPair
{
	private GameType second;
	private GameCategory first;

	/**
	 * Creates an EntryPair object.
	 * 
	 * @param category the game category.
	 * @param second the game type.
	 */
	public EntryPair(GameCategory category,GameType second)
	{
		this.second = second;
		this.first = category;
	}

	/**
	 * 
	 * Accessor method for the first variable.
	 * 
	 * @return the game category.
	 */
	public GameCategory getFirst()
	{
		return first;
	}

	/**
	 * Gives the category, a comma and a space, then the type; the type has no getter.
	 */
	@Override
	public String toString()
	{
		return first + ", " + second;
	}
}
