/*
 * Orders rows by game type, using each type's position in a fixed list as its rank.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;
import game.rules.GameType;

import java.util.ArrayList;

public class GameTypeComparator extends SessionComparator
{
	/**
	 * Position is the rank, and indexOf returns the first match, so the repeated OMAHA_HI_LO entry
	 * ranks at index 2.
	 */
	private ArrayList gameTypes;

	public GameTypeComparator()
	{
		gameTypes = new ArrayList();

		gameTypes.add(GameType.TEXAS_HOLDEM);
		gameTypes.add(GameType.OMAHA_HI);
		gameTypes.add(GameType.OMAHA_HI_LO);
		gameTypes.add(GameType.OMAHA_HI_LO);
		gameTypes.add(GameType.SEVEN_CARD_STUD);
		gameTypes.add(GameType.SEVEN_CARD_STUD_HI_LO);
		gameTypes.add(GameType.FIVE_CARD_DRAW);
	}

	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		GameType t1 = g1.getGameType();
		GameType t2 = g2.getGameType();
		// These checks run only with assertions enabled; without them, an unlisted type gets index
		// -1 and sorts before every listed type.
		assert(gameTypes.indexOf(t1) != -1);
		assert(gameTypes.indexOf(t2) != -1);
		if (gameTypes.indexOf(t1) == gameTypes.indexOf(t2)) return 0;
		if (gameTypes.indexOf(t1) < gameTypes.indexOf(t2))
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
