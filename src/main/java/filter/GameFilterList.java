/*
 * Builds the list of game filter options and their query nodes from a comma-separated list of game
 * types to leave out. The constructor parses the names, adds the optional any option and each
 * scheduled option whose game type is not listed, then converts the kept options to limit-type
 * nodes in result. All work happens in the constructor; the getters return the internal lists.
 */
package filter;

import app.poker.query.QueryNodeData;

import game.rules.GameType;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class GameFilterList
{
  private List selectedOptions;
  private List gameTypes;
  private boolean includeAny;
  private List result = new ArrayList();
  private GameRules optionFactory;

  public GameFilterList(String types, boolean permitAny, GameRules table)
  {
    selectedOptions = new ArrayList();
    gameTypes = parseGameTypes(types);
    includeAny = permitAny;
    optionFactory = table;
    addDefaultOptions();
    buildGameTypes();
  }

  private void buildGameTypes()
  {
    // With nothing excluded, result is only ANY_GAME, though selectedOptions still holds every
    // option. For example, a null types string gives result [ANY_GAME].
    if (gameTypes.isEmpty())
    {
      result.add(QueryNodeData.ANY_GAME);
      return;
    }

    for (GameOption option : (List<GameOption>) selectedOptions)
    {
      // The any option is compared through equals with a fresh lookup and never reaches result.
      if (option.equals(lookupOption(LobbyFilterType.GAME_ANY)))
      {
        continue;
      }

      result.add(toGameType(option));
    }
  }

  /**
   * Uses the option's limit type, not its game type.
   */
  private QueryNodeData toGameType(GameOption option)
  {
    return option.getLimitType();
  }

  private void addDefaultOptions()
  {
    addAnyOption();
    // The three Texas options drop out together when Texas Hold'em is listed; then result holds
    // only the Omaha, five card and seven card nodes.
    addOptionUnlessExcluded(lookupOption(LobbyFilterType.TEXAS_NO_LIMIT), GameType.TEXAS_HOLDEM);
    addOptionUnlessExcluded(lookupOption(LobbyFilterType.TEXAS_POT_LIMIT), GameType.TEXAS_HOLDEM);
    addOptionUnlessExcluded(lookupOption(LobbyFilterType.TEXAS_FIXED_LIMIT), GameType.TEXAS_HOLDEM);
    addOptionUnlessExcluded(lookupOption(LobbyFilterType.OMAHA_ANY_SCHEDULED), GameType.OMAHA_HI);
    addOptionUnlessExcluded(lookupOption(LobbyFilterType.FIVE_CARD_ANY_SCHEDULED), GameType.FIVE_CARD_DRAW);
    addOptionUnlessExcluded(lookupOption(LobbyFilterType.SEVEN_CARD_ANY_SCHEDULED), GameType.SEVEN_CARD_STUD);
  }

  private void addAnyOption()
  {
    if (includeAny)
    {
      selectedOptions.add(lookupOption(LobbyFilterType.GAME_ANY));
    }
  }

  private void addOptionUnlessExcluded(GameOption option, GameType gameType)
  {
    if (!gameTypes.contains(gameType))
    {
      selectedOptions.add(option);
    }
  }

  /**
   * StringTokenizer yields no empty tokens, so "a,,b" gives two names; each is trimmed before
   * lookup.
   */
  private ArrayList parseGameTypes(String gameTypeNames)
  {
    ArrayList types = new ArrayList();

    if (gameTypeNames != null)
    {
      StringTokenizer tokenizer = new StringTokenizer(gameTypeNames, ",");

      while (tokenizer.hasMoreTokens())
      {
        GameType gameType = GameType.fromName(tokenizer.nextToken().trim());
        types.add(gameType);
      }
    }

    return types;
  }

  /**
   * Returns the internal list, not a copy.
   */
  public List getResult()
  {
    return result;
  }

  public List getSelectedOptions()
  {
    return selectedOptions;
  }

  private GameOption lookupOption(LobbyFilterType variant)
  {
    return optionFactory.getFilter(variant);
  }
}
