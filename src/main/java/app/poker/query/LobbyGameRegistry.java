/*
 * Keeps four lobby query trees, each replaced whole through a setter, and answers lobby queries
 * against them. buildTrees sends a chain of node data to one tree, picked by the chain's first one
 * or two elements. buildTree turns a lobby subscription into a GameType by finding which money
 * branch and variant branch of a tree hold its id. The buildRing, buildWaitingList and buildTour
 * methods walk the torraTroGames tree down through money, mode and variant levels and list what
 * lies below. Every lookup reads the fields at call time, so results follow the latest setter
 * call, and one update listener is told only when torraTroGames changes.
 */
package app.poker.query;

import app.events5.UpdateListener;
import app.lobby5.GameType;
import app.lobby5.LobbyId;
import common.Assert;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import lobby4.LobbySubscription;

public class LobbyGameRegistry implements QueryTreeFactory {

  /**
   * All four trees start as QueryNode.EMPTY, so queries made before any setter runs reach that
   * shared empty node instead of failing on null.
   */
  private QueryNode milaNia = QueryNode.EMPTY;
  private QueryNode waitingLists = QueryNode.EMPTY;
  private QueryNode scheduledTournaments = QueryNode.EMPTY;
  private QueryNode torraTroGames = QueryNode.EMPTY;
  /**
   * Single listener slot: addListener overwrites it and removeListener clears it.
   */
  private UpdateListener listener;

  public void setMilaNia(QueryNode milaNia) {

    this.milaNia = milaNia;
  }

  public void setWaitingLists(QueryNode waitingLists) {
    this.waitingLists = waitingLists;
  }

  public void setScheduledTournaments(QueryNode scheduledTournaments) {
    this.scheduledTournaments = scheduledTournaments;
  }

  public void setTorraTroGames(QueryNode torraTroGames) {
    this.torraTroGames = torraTroGames;

    // Of the four setters only this one notifies, and it does so after the field is replaced, so a
    // callback that reads the tree sees the new one; with no listener registered the swap is
    // silent.
    if (listener != null) {
      listener.onUpdate();
    }
  }

  public List buildTrees(QueryNodeData... typeChain) {

    List result = new ArrayList();

    // The SNG branches below read typeChain[1], which this guard keeps in range; as a result a
    // one-element chain such as {RING} also returns an empty list.
    if (typeChain == null || typeChain.length <= 1) return result;

    // Each test calls equals on typeChain[0], so that element must be non-null or the call throws
    // NullPointerException.
    if (typeChain[0].equals(QueryNodeData.RING)) {
      result.addAll(milaNia.queryIds(typeChain));
    }

    if (typeChain[0].equals(QueryNodeData.SCHEDULED_TOURNAMENT)) {
      result.addAll(scheduledTournaments.queryIds(typeChain));
    }

    if (typeChain[0].equals(QueryNodeData.SNG_TOURNAMENT) &&
        typeChain[1].equals(QueryNodeData.SNG_WAITING_LIST)) {
      result.addAll(waitingLists.queryIds(typeChain));
    }

    // Running and finished sit-and-gos are read from scheduledTournaments, the same tree that
    // serves SCHEDULED_TOURNAMENT chains.
    if (typeChain[0].equals(QueryNodeData.SNG_TOURNAMENT) &&
        typeChain[1].equals(QueryNodeData.SNG_RUNNING_FINISHED)) {
      result.addAll(scheduledTournaments.queryIds(typeChain));
    }

    if (typeChain[0].equals(QueryNodeData.QUICK_SEAT)) {
      result.addAll(torraTroGames.queryIds(typeChain));
    }

    return result;
  }

  /**
   * Checks the subscription against four sessions in this order and passes its lobby id to the
   * matching resolver; a subscription that matches none of them is reported as
   * GameType.SCHEDULED_REAL.
   */
  public GameType buildTree(LobbySubscription discriminator) {

    if (discriminator.matchesSession(LobbyId.CASH_GAMES)) {
      return resolveTalroTixType(discriminator.getLobbyId());
    }

    if (discriminator.matchesSession(LobbyId.WAITING_LISTS)) {
      return resolveSitAndGoWaitingType(discriminator.getLobbyId());
    }

    if (discriminator.matchesSession(LobbyId.SCHEDULED_TOURNAMENTS)) {
      return resolveSitAndGoRunningType(discriminator.getLobbyId());
    }

    if (discriminator.matchesSession(LobbyId.QUICK_SEAT)) {
      return GameType.QUICK_SEAT;
    }

    return GameType.SCHEDULED_REAL;
  }

  /**
   * Walks torraTroGames from the money root to gameMode and then to variant, though the parameters
   * list variant first, and returns the data of each child of the variant node; a missing node at
   * any level yields a new empty list.
   */
  public List buildRingTrees(boolean realMoney, QueryNodeData variant, QueryNodeData gameMode) {
    QueryNode moneyRoot;

    if (realMoney) {
      moneyRoot = torraTroGames.getChildByData(QueryNodeData.REAL_MONEY);
    }
    else {
      moneyRoot = torraTroGames.getChildByData(QueryNodeData.PLAY_MONEY);
    }

    if (moneyRoot == null) {
      return new ArrayList();
    }

    QueryNode gameModeNode = moneyRoot.getChildByData(gameMode);

    if (gameModeNode == null) {
      return new ArrayList();
    }

    QueryNode tree = gameModeNode.getChildByData(variant);

    if (tree == null) {
      return new ArrayList();
    }

    List tables = new ArrayList();
    List tableNodes = tree.getChildren();

    for (Iterator iterator = tableNodes.iterator(); iterator.hasNext(); ) {
      QueryNode queryNode = (QueryNode) iterator.next();
      tables.add(queryNode.getData());
    }

    return tables;
  }

  /**
   * Lists every two-level path under the chosen money root of torraTroGames as a GameTypePair of
   * mode data and variant data, so a mode with no children adds nothing; a missing money root
   * gives an empty list.
   */
  public List buildWaitingListTrees(boolean realMoney) {

    QueryNode moneyRoot;

    if (realMoney) {
      moneyRoot = torraTroGames.getChildByData(QueryNodeData.REAL_MONEY);
    }
    else {
      moneyRoot = torraTroGames.getChildByData(QueryNodeData.PLAY_MONEY);
    }

    if (moneyRoot == null) {
      return new ArrayList();
    }

    List result = new ArrayList();

    for (Iterator iterator = moneyRoot.getChildren().iterator(); iterator.hasNext(); ) {
      QueryNode gameMode = (QueryNode) iterator.next();

      for (Iterator iterator2 = gameMode.getChildren().iterator(); iterator2.hasNext(); ) {
        QueryNode variant = (QueryNode) iterator2.next();
        result.add(new GameTypePair(gameMode.getData(), variant.getData()));
      }
    }

    return result;
  }

  /**
   * Same walk as buildRingTrees with one more level (money root, gameMode, variant, then ioType),
   * returning the data of the ioType node's children, or an empty list if any level is missing.
   */
  public List buildTourTrees(boolean realMoney, QueryNodeData gameMode, QueryNodeData ioType, QueryNodeData variant) {
    QueryNode moneyRoot;

    if (realMoney) {
      moneyRoot = torraTroGames.getChildByData(QueryNodeData.REAL_MONEY);
    }
    else {
      moneyRoot = torraTroGames.getChildByData(QueryNodeData.PLAY_MONEY);
    }

    if (moneyRoot == null) {
      return new ArrayList();
    }

    QueryNode gameModeNode = moneyRoot.getChildByData(gameMode);

    if (gameModeNode == null) {
      return new ArrayList();
    }

    QueryNode variantNode = gameModeNode.getChildByData(variant);

    if (variantNode == null) {
      return new ArrayList();
    }

    QueryNode tree = variantNode.getChildByData(ioType);

    List tournaments = new ArrayList();
    List tableNodes;

    if (tree == null) {
      return tournaments;
    }

    tableNodes = tree.getChildren();

    for (Iterator iterator = tableNodes.iterator(); iterator.hasNext(); ) {
      QueryNode queryNode = (QueryNode) iterator.next();
      tournaments.add(queryNode.getData());
    }

    return tournaments;
  }

  public void addListener(UpdateListener updateListener) {
    listener = updateListener;
  }

  public void removeListener(UpdateListener updateListener) {
    listener = null;
  }

  /**
   * Resolves an id from the scheduledTournaments tree. The SNG_TOURNAMENT child of the chosen
   * money node must exist, and SCHEDULED_TOURNAMENT must exist whenever the id is not under SNG.
   * For example, an id under real money, SNG_TOURNAMENT and OMAHA_HI_LO returns
   * SNG_RUNNING_REAL_OMAHA, while any id under play-money SNG returns SNG_RUNNING_PLAY without the
   * variant being checked.
   */
  private GameType resolveSitAndGoRunningType(int queryId) {

    QueryNode playMoney = scheduledTournaments.getChildByData(QueryNodeData.PLAY_MONEY);
    QueryNode realMoney = scheduledTournaments.getChildByData(QueryNodeData.REAL_MONEY);

    // Both money subtrees must be present; they go through Assert.notNull before use.
    Assert.notNull(playMoney);
    Assert.notNull(realMoney);

    // Real money is the default, so an id found in neither subtree is resolved against the real
    // branch; play is tested first, so an id present in both counts as play. The other two
    // resolvers choose the money node the same way.
    QueryNode moneyType = realMoney;

    if (playMoney.getAllIds().contains(queryId)) {
      moneyType = playMoney;
    }
    else if (realMoney.getAllIds().contains(queryId)) {
      moneyType = realMoney;
    }

    QueryNode sngTour = moneyType.getChildByData(QueryNodeData.SNG_TOURNAMENT);
    QueryNode regularScheduledTour = moneyType.getChildByData(QueryNodeData.SCHEDULED_TOURNAMENT);

    if (sngTour.getAllIds().contains(queryId)) {

      if (moneyType == playMoney) {
        return GameType.SNG_RUNNING_PLAY;
      }

      // Only real-money ids reach this scan. A variant outside the four tested families throws,
      // while an id under SNG_TOURNAMENT but in none of its children falls through to
      // SCHEDULED_REAL.
      for (Iterator itr2 = sngTour.getChildren().iterator(); itr2.hasNext();) {
        QueryNode mode = (QueryNode) itr2.next();

        if (mode.getAllIds().contains(queryId)) {
          if (mode.getData().equals(QueryNodeData.TEXAS_HOLDEM)) {
            return GameType.SNG_RUNNING_REAL_TEXAS;
          }
          else if (mode.getData().equals(QueryNodeData.OMAHA_HI) ||
              mode.getData().equals(QueryNodeData.OMAHA_HI_LO)) {
            return GameType.SNG_RUNNING_REAL_OMAHA;
          }
          else if (mode.getData().equals(QueryNodeData.SEVEN_CARD_STUD) ||
              mode.getData().equals(QueryNodeData.SEVEN_CARD_STUD_HI_LO)) {
            return GameType.SNG_RUNNING_REAL_7CS;
          }
          else if (mode.getData().equals(QueryNodeData.FIVE_CARD_DRAW)) {
            return GameType.SNG_RUNNING_REAL_5CD;
          }

          throw new RuntimeException("Unsupported type of running sit and go. QueryId = " + queryId);
        }
      }
    }
    else {
      if (regularScheduledTour.getAllIds().contains(queryId)) {

        if (moneyType == playMoney) {
          return GameType.SCHEDULED_PLAY;
        }
      }
    }

    // Reached for real-money scheduled ids, for ids in neither tournament child, and for ids in no
    // money subtree at all.
    return GameType.SCHEDULED_REAL;
  }

  /**
   * Resolves an id from the waitingLists tree, whose money subtrees hold variant nodes directly,
   * with no tournament level between. Every tested variant under play money gives
   * SNG_WAITING_PLAY. Under real money the Hi and Hi-Lo forms share one type, so OMAHA_HI_LO maps
   * to SNG_WAITING_REAL_OMAHA.
   */
  private GameType resolveSitAndGoWaitingType(int queryId) {

    QueryNode playMoney = waitingLists.getChildByData(QueryNodeData.PLAY_MONEY);
    QueryNode realMoney = waitingLists.getChildByData(QueryNodeData.REAL_MONEY);

    Assert.notNull(playMoney);
    Assert.notNull(realMoney);

    QueryNode moneyType = realMoney;

    if (playMoney.getAllIds().contains(queryId)) {
      moneyType = playMoney;
    }
    else if (realMoney.getAllIds().contains(queryId)) {
      moneyType = realMoney;
    }

    for (Iterator itr = moneyType.getChildren().iterator(); itr.hasNext();) {

      QueryNode node = (QueryNode) itr.next();

      if (node.getAllIds().contains(queryId)) {
        if (node.getData().equals(QueryNodeData.TEXAS_HOLDEM) && moneyType == playMoney) {
          return GameType.SNG_WAITING_PLAY;
        }
        if (node.getData().equals(QueryNodeData.TEXAS_HOLDEM) && moneyType == realMoney) {
          return GameType.SNG_WAITING_REAL_TEXAS;
        }

        if (node.getData().equals(QueryNodeData.OMAHA_HI) && moneyType == playMoney) {
          return GameType.SNG_WAITING_PLAY;
        }
        if (node.getData().equals(QueryNodeData.OMAHA_HI) && moneyType == realMoney) {
          return GameType.SNG_WAITING_REAL_OMAHA;
        }

        if (node.getData().equals(QueryNodeData.OMAHA_HI_LO) && moneyType == playMoney) {
          return GameType.SNG_WAITING_PLAY;
        }
        if (node.getData().equals(QueryNodeData.OMAHA_HI_LO) && moneyType == realMoney) {
          return GameType.SNG_WAITING_REAL_OMAHA;
        }

        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD) && moneyType == playMoney) {
          return GameType.SNG_WAITING_PLAY;
        }
        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD) && moneyType == realMoney) {
          return GameType.SNG_WAITING_REAL_7CS;
        }

        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD_HI_LO) && moneyType == playMoney) {
          return GameType.SNG_WAITING_PLAY;
        }
        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD_HI_LO) && moneyType == realMoney) {
          return GameType.SNG_WAITING_REAL_7CS;
        }

        if (node.getData().equals(QueryNodeData.FIVE_CARD_DRAW) && moneyType == playMoney) {
          return GameType.SNG_WAITING_PLAY;
        }
        if (node.getData().equals(QueryNodeData.FIVE_CARD_DRAW) && moneyType == realMoney) {
          return GameType.SNG_WAITING_REAL_5CD;
        }
      }
    }

    // An id found in no variant child, or under a variant not tested above, resolves to
    // SNG_WAITING_REAL_TEXAS instead of failing.
    return GameType.SNG_WAITING_REAL_TEXAS;
  }

  /**
   * Resolves an id from the milaNia tree. Each variant maps to a play or real cash type, with Hi
   * and Hi-Lo paired; for example, SEVEN_CARD_STUD_HI_LO under real money gives CASH_REAL_7CS.
   */
  private GameType resolveTalroTixType(int queryId) {

    QueryNode playMoney = milaNia.getChildByData(QueryNodeData.PLAY_MONEY);
    QueryNode realMoney = milaNia.getChildByData(QueryNodeData.REAL_MONEY);

    Assert.notNull(playMoney);
    Assert.notNull(realMoney);

    QueryNode moneyType = realMoney;

    if (playMoney.getAllIds().contains(queryId)) {
      moneyType = playMoney;
    }
    else if (realMoney.getAllIds().contains(queryId)) {
      moneyType = realMoney;
    }

    for (Iterator itr = moneyType.getChildren().iterator(); itr.hasNext();) {

      QueryNode node = (QueryNode) itr.next();

      if (node.getAllIds().contains(queryId)) {
        if (node.getData().equals(QueryNodeData.TEXAS_HOLDEM) && moneyType == playMoney) {
          return GameType.CASH_PLAY_TEXAS;
        }
        if (node.getData().equals(QueryNodeData.TEXAS_HOLDEM) && moneyType == realMoney) {
          return GameType.CASH_REAL_TEXAS;
        }

        if (node.getData().equals(QueryNodeData.OMAHA_HI) && moneyType == playMoney) {
          return GameType.CASH_PLAY_OMAHA;
        }
        if (node.getData().equals(QueryNodeData.OMAHA_HI) && moneyType == realMoney) {
          return GameType.CASH_REAL_OMAHA;
        }

        if (node.getData().equals(QueryNodeData.OMAHA_HI_LO) && moneyType == playMoney) {
          return GameType.CASH_PLAY_OMAHA;
        }
        if (node.getData().equals(QueryNodeData.OMAHA_HI_LO) && moneyType == realMoney) {
          return GameType.CASH_REAL_OMAHA;
        }

        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD) && moneyType == playMoney) {
          return GameType.CASH_PLAY_7CS;
        }
        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD) && moneyType == realMoney) {
          return GameType.CASH_REAL_7CS;
        }

        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD_HI_LO) && moneyType == playMoney) {
          return GameType.CASH_PLAY_7CS;
        }
        if (node.getData().equals(QueryNodeData.SEVEN_CARD_STUD_HI_LO) && moneyType == realMoney) {
          return GameType.CASH_REAL_7CS;
        }

        if (node.getData().equals(QueryNodeData.FIVE_CARD_DRAW) && moneyType == playMoney) {
          return GameType.CASH_PLAY_5CD;
        }
        if (node.getData().equals(QueryNodeData.FIVE_CARD_DRAW) && moneyType == realMoney) {
          return GameType.CASH_REAL_5CD;
        }

      }
    }

    // Unlike the waiting-list resolver, an id that matches no tested variant here throws instead
    // of falling back to a default.
    throw new RuntimeException("Unsupported type of cash game");
  }
}
