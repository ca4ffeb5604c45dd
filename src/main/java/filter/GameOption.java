/*
 * Holds one filter entry: its LobbyFilterType, the game-type and limit-type query nodes it stands
 * for, a display text returned by toString, and optional child options. One constructor groups
 * children; the others build the description from messages or stake values. The filter methods
 * pick children whose nodes are allowed, matches compares only the two nodes, and equals compares
 * every field.
 */
package filter;

import app.poker.query.GameTypePair;
import app.poker.query.QueryNodeData;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class GameOption
{
  private LobbyFilterType variant;
  private QueryNodeData gameType;
  private QueryNodeData limitType;
  private String description;
  private List children = new ArrayList();

  /**
   * Group option: only the variant and the children, in argument order; nodes and description stay
   * null.
   */
  GameOption(LobbyFilterType variant, GameOption... options)
  {
    this.variant = variant;
    Collections.addAll(children, options);
  }

  /**
   * Leaf option; children stays empty.
   */
  GameOption(LobbyFilterType variant, QueryNodeData gameType, QueryNodeData limitType, String description)
  {
    this.variant = variant;
    this.gameType = gameType;
    this.limitType = limitType;
    this.description = description;
  }

  /**
   * The limit type stays null.
   */
  GameOption(LobbyFilterType variant, QueryNodeData gameType, Message message)
  {
    this(variant, gameType, null, message.format());
  }

  GameOption(LobbyFilterType variant, QueryNodeData gameType, QueryNodeData limitType, Message message)
  {
    this(variant, gameType, limitType, message.format());
  }

  /**
   * The two texts are joined by a space and the same fixed separator the stakes constructor uses.
   */
  GameOption(LobbyFilterType variant, QueryNodeData gameType, QueryNodeData variant0, Message message, Message suffixMessage)
  {
    this(variant, gameType, variant0, message.format() + " " + "\u00ef\u00bf\u00bd" + suffixMessage.format());
  }

  /**
   * Parameters are added in order to the result of copy(), not to the message passed in; limitType
   * stays null.
   */
  GameOption(LobbyFilterType variant, QueryNodeData gameType, Message message, String... parameters)
  {
    this.variant = variant;
    Message messageCopy = message.copy();

    for (String parameter : parameters)
    {
      messageCopy.addParam(parameter);
    }

    this.gameType = gameType;
    description = messageCopy.format();
  }

  /**
   * Example: result1 "$", param2 "1", param3 "2", result "100" gives "$1/$2 ", the separator, then
   * the buy-in message formatted with "$100"; result "PM" puts the play-money label there instead.
   * result must not be null.
   */
  GameOption(LobbyFilterType variant, QueryNodeData gameType, String param2, String param3, String result, String result1, MessageProvider messageProvider)
  {
    this.variant = variant;
    this.gameType = gameType;
    StringBuilder builder = new StringBuilder();
    builder.append(result1);
    builder.append(param2);
    builder.append("/");
    builder.append(result1);
    builder.append(param3);
    builder.append(" ");
    builder.append("\u00ef\u00bf\u00bd");

    if (result.equals("PM"))
    {
      builder.append(messageProvider.get(TranslationKey.TORRATRO_PLAY_MONEY_LABEL).format());
    }
    else
    {
      Message message = messageProvider.get(TranslationKey.TORRATRO_STAKES_BUYIN).copy();
      message.addParam(result1 + result);
      builder.append(message.format());
    }

    description = builder.toString();
  }

  public QueryNodeData getGameType()
  {
    return gameType;
  }

  public QueryNodeData getLimitType()
  {
    return limitType;
  }

  /**
   * contains relies on GameOption.equals.
   */
  public boolean containsOption(GameOption child)
  {
    return children != null && children.contains(child);
  }

  /**
   * Keeps children whose game type is in allowedTypes, in child order; a leaf option returns an
   * empty list.
   */
  public List filterByGameType(Collection allowedTypes)
  {
    List result = new ArrayList();

    for (GameOption option : (List<GameOption>) children)
    {
      if (allowedTypes.contains(option.getGameType()))
      {
        result.add(option);
      }
    }

    return result;
  }

  public List filterByGameTypeAndLimit(List allowedPairs)
  {
    List result = new ArrayList();

    for (GameOption option : (List<GameOption>) children)
    {
      // Each pair is built limit type first, then game type; membership relies on GameTypePair
      // equality.
      GameTypePair pair = new GameTypePair(option.getLimitType(), option.getGameType());

      if (allowedPairs.contains(pair))
      {
        result.add(option);
      }
    }

    return result;
  }

  public String toString()
  {
    return description;
  }

  /**
   * Two null nodes match and a null against a non-null does not; variant, children and description
   * are ignored.
   */
  public boolean matches(GameOption other)
  {
    return sameType(getGameType(), other.getGameType())
        && sameType(getLimitType(), other.getLimitType());
  }

  private boolean sameType(QueryNodeData localFilter, QueryNodeData otherFilter)
  {
    if (localFilter != null)
    {
      return localFilter.equals(otherFilter);
    }

    return otherFilter == null;
  }

  public boolean equals(Object object)
  {
    if (this == object)
    {
      return true;
    }

    if (object != null && getClass() == object.getClass())
    {
      GameOption other = (GameOption) object;

      if (variant != other.variant)
      {
        return false;
      }

      if (!children.equals(other.children))
      {
        return false;
      }

      // Game and limit nodes are compared by reference here, unlike sameType.
      if (gameType != other.gameType)
      {
        return false;
      }

      if (limitType != other.limitType)
      {
        return false;
      }

      if (!Objects.equals(description, other.description))
      {
        return false;
      }

      return true;
    }

    return false;
  }

  /**
   * Combines the same five fields equals compares, so options equal under equals get the same
   * hash.
   */
  public int hashCode()
  {
    // gameType, limitType and description may be unset depending on the constructor
    int result = Objects.hashCode(gameType);
    result = 31 * result + Objects.hashCode(limitType);
    result = 31 * result + Objects.hashCode(description);
    result = 31 * result + children.hashCode();
    result = 31 * result + variant.hashCode();
    return result;
  }

  public LobbyFilterType getVariant()
  {
    return variant;
  }
}
