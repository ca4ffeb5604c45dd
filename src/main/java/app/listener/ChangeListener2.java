/*
 * Declares the callbacks through which state changes are pushed out to observers, each a void
 * method with no default body, so any implementer must supply all of them. CompositeListener
 * forwards each call to a list of registered listeners, and NoOpListener answers each with an
 * empty body. A notifying source can therefore hold either one and call it the same way. Nothing
 * flows back to the caller, since no callback returns a value.
 */
package app.listener;

import app.card.CardList;
import app.card.HandDescription;

import app.client2.BuyInOptions;
import app.client2.Player;
import app.client2.Tournament;

import app.result.BalanceResult;
import app.result.ReserveMoneyOptions;
import app.result.ReserveResult;
import app.result.SeatResult;

import app.i18n.Credits;

import app.betting.BettingAction;

import app.records.SeatIndex;

import game.rules.TableState;

import java.util.List;
import java.util.Map;

/**
 * Listener notified of model state changes.
 */
public interface ChangeListener2 {

  void onOpen();

  void onMessage(String message);

  void onStateChanged(CardList cardlist, boolean flag, int count);

  /**
   * range is a raw Map, so implementers get no compile-time key or value types and must cast
   * entries themselves; start and end are plain ints with no declared range.
   */
  void onRangeUpdated(Map range, int start, int end);

  void onItemSelected(CardList item);

  void onPairChanged(Credits pair1, Credits pair2);

  void onRemoved(Player player, Credits credit);

  void onDetailed(String name, Credits credit1, int index, boolean flag1,
      boolean flag2, HandDescription rank1, HandDescription rank2);

  void onNamed(String name, Credits credit);

  void onBlindsPosted(Player player, Credits amount, boolean allIn, boolean smallBlind);

  void onEntryRemoved(ReserveMoneyOptions entry);

  /**
   * onAction is overloaded on its parameter type, chosen by its static type at compile time; a
   * bare null there needs a cast unless one type is a subtype of the other.
   */
  void onPlayerAction(Player player, BettingAction action);

  void onFullUpdate(String name, CardList cardlist1, CardList cardlist2,
      CardList cardlist3, CardList cardlist4, HandDescription rank1, HandDescription rank2);

  void onPlayerMucked(Player player);

  void onNameRemoved(String name);

  void onTextChanged(String text);

  void onItemChanged(Player player, Credits credit);

  void onClear();

  void onItemRemoved(Player player);

  void onBringInPosted(Player player, Credits amount, boolean posted,
      boolean allIn);

  void onHeaderChanged(Tournament tournament, boolean flag,
      BuyInOptions partitionStateKey);

  void onIndexChanged(int index, BuyInOptions partitionStateKey);

  void onRangeChanged(int startIndex, int endIndex);

  void onFinish();

  void onTimeChanged(long time);

  void onPause();

  void onNamedRemoved(String name, Credits credit);

  void onResume();

  void onKeyChanged(String key);

  void onStop();

  void onReset();

  void onRefresh();

  void onInit();

  void onPathChanged(String key);

  void onItemIndexed(Player player, int index);

  void onItemRangeChanged(Player start, CardList end, CardList start2);

  void onNamedChanged(String edge, Credits end);

  void onDone();

  void onCancel();

  void onBegin();

  void onStatus(String status);

  void onWarning(String warning);

  void onError(String message);

  void onInfo(String info);

  void onDebug(String message);

  void onItemFocused(Player player);

  void onEnd();

  void onSync();

  /**
   * list is a raw List; the Credits[] array arrives as a single reference, so element changes an
   * implementer makes are visible to the caller.
   */
  void onBatchChanged(List list, Credits[] listeners, Credits list2);

  void onRecover();

  /**
   * This is one of two onAction overloads, the other taking SeatIndex; an implementer must define
   * both.
   */
  void onAction(ReserveResult action);

  void onEvent(SeatResult event);

  void onSelection(BalanceResult selection);

  void onRelease();

  void onSave();

  void onLoad();

  void onMapChanged(Map updates);

  void onPocketCardsChanged(Player player, CardList strings);

  void onAction(SeatIndex actions);

  void onShow();

  void onHide();

  void onEnable();

  void onPotWon();

  void onTurnToAct();

  /**
   * updates is a raw List, so element types are not checked by the compiler.
   */
  void onListChanged(List updates);

  /**
   * Both parameters are TableState, so arguments passed in swapped order still compile.
   */
  void onRangeSwap(TableState updates, TableState updates2);

  void onEntryAdded(ReserveMoneyOptions entry);

}
