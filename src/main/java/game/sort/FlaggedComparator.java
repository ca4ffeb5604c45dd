/*
 * Ranks rows whose operator group holds the configured flag bit ahead of the rest. Ties inside
 * each group go to a seated-player comparator: the flagged group uses the default order, and the
 * other group uses one switched to descending.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.poker.query.QueryParser;
import app.sessions.SessionComparator;

public class FlaggedComparator extends SessionComparator
{
	/**
	 * Both tie-breakers compare seated players, and only otherwise is set to descending in the
	 * constructor.
	 */
	private NumericComparator favoritesFirst;
	private NumericComparator otherwise;
	private int flagBit;

	public FlaggedComparator(int flagBit)
	{
		favoritesFirst = new NumericComparator();
		otherwise = new NumericComparator();
		otherwise.setDescending(true);
		this.flagBit = flagBit;
	}

	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// The flag test passes the bit given to the constructor, with each row's operator group,
		// to QueryParser.containsSeatCount.
		boolean isFavorite1 = QueryParser.containsSeatCount(flagBit, g1.getOperatorGroup());
		boolean isFavorite2 = QueryParser.containsSeatCount(flagBit, g2.getOperatorGroup());
		if (isFavorite1 && !isFavorite2)
			return -1;
		if (!isFavorite1 && isFavorite2)
			return 1;
		// When both rows are flagged, favoritesFirst decides; the final line covers rows where
		// neither is flagged.
		if (isFavorite1 && isFavorite2)
			return favoritesFirst.compare(g1, g2);
		return otherwise.compare(g1, g2);
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
