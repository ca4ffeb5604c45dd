/*
 * Broadcasts every ChangeListener2 callback to a list of registered listeners, so a source that
 * holds one ChangeListener2 can notify many. addListener and removeListener edit that list. Each
 * callback loops over it in registration order and calls the same method with the same arguments
 * on every entry. Nothing is returned or collected from the listeners, and an exception thrown by
 * one ends the loop, so the listeners after it miss that event. With no listeners registered, each
 * callback does nothing.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The composite forwarder/proxy for ChangeListener2 members.
 */
public class CompositeListener implements ChangeListener2 {

  /**
   * Raw list holding only ChangeListener2 objects, since addListener is the sole place that adds
   * to it; the unchecked casts in every callback loop depend on that. List order is notification
   * order.
   */
  private List listeners = new ArrayList();

  /**
   * Registers a listener at most once: contains compares with equals, so adding an equal listener
   * again is ignored and each event reaches it once. Adding this composite to itself, directly or
   * through another composite it feeds, makes every broadcast call back into itself without end.
   */
  public void addListener(ChangeListener2 listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * List.remove drops the first equal entry; because addListener keeps no duplicates, that removes
   * the listener completely. Removing one that was never added changes nothing.
   */
  public void removeListener(ChangeListener2 listener) {
    listeners.remove(listener);
  }

  public void onOpen() {
    // The enhanced for uses the list's iterator, so a listener that calls addListener or
    // removeListener on this composite during a callback can make the loop throw
    // ConcurrentModificationException; no locking guards the list.
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onOpen();
    }
  }

  public void onMessage(String message) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // No argument is null-checked here or in the other callbacks; a null is handed to every
      // listener as it came.
      listener.onMessage(message);
    }
  }

  public void onStateChanged(CardList cardlist, boolean flag, int count) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // cardlist is passed by reference, so if one listener changes it, listeners later in the
      // list see the changed object.
      listener.onStateChanged(cardlist, flag, count);
    }
  }

  public void onRangeUpdated(Map range, int start, int end) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // range is a raw Map; its entries are not type-checked, and the same Map object reaches
      // every listener.
      listener.onRangeUpdated(range, start, end);
    }
  }

  public void onItemSelected(CardList item) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onItemSelected(item);
    }
  }

  public void onPairChanged(Credits pair1, Credits pair2) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onPairChanged(pair1, pair2);
    }
  }

  public void onRemoved(Player player, Credits credit) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onRemoved(player, credit);
    }
  }

  public void onDetailed(String name, Credits credit1, int index,
      boolean flag1, boolean flag2, HandDescription rank1, HandDescription rank2) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // All seven arguments go out in declared order; swapping the two booleans or the two
      // HandDescription values would still compile but deliver wrong values.
      listener.onDetailed(name, credit1, index, flag1, flag2, rank1, rank2);
    }
  }

  public void onNamed(String name, Credits credit) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onNamed(name, credit);
    }
  }

  public void onBlindsPosted(Player player, Credits amount, boolean allIn,
      boolean smallBlind) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // allIn and smallBlind are both boolean, so their order must match the interface's parameter
      // order; the compiler would not catch a swap.
      listener.onBlindsPosted(player, amount, allIn, smallBlind);
    }
  }

  /**
   * Betting actions come here; pocket card changes go to onPocketCardsChanged further down.
   */
  public void onPlayerAction(Player player, BettingAction action) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onPlayerAction(player, action);
    }
  }

  public void onFullUpdate(String name, CardList cardlist1,
      CardList cardlist2, CardList cardlist3, CardList cardlist4,
      HandDescription rank1, HandDescription rank2) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // Four CardList and two HandDescription arguments share types, so keep cardlist1 through
      // cardlist4, then rank1 and rank2, in this exact order.
      listener.onFullUpdate(name, cardlist1, cardlist2, cardlist3, cardlist4,
          rank1, rank2);
    }
  }

  public void onPlayerMucked(Player player) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onPlayerMucked(player);
    }
  }

  public void onNameRemoved(String name) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onNameRemoved(name);
    }
  }

  public void onTextChanged(String text) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onTextChanged(text);
    }
  }

  public void onItemChanged(Player player, Credits credit) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onItemChanged(player, credit);
    }
  }

  public void onClear() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onClear();
    }
  }

  public void onItemRemoved(Player player) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onItemRemoved(player);
    }
  }

  public void onBringInPosted(Player player, Credits amount, boolean posted,
      boolean allIn) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onBringInPosted(player, amount, posted, allIn);
    }
  }

  public void onHeaderChanged(Tournament tournament, boolean flag,
      BuyInOptions partitionStateKey) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onHeaderChanged(tournament, flag, partitionStateKey);
    }

  }

  public void onIndexChanged(int index, BuyInOptions partitionStateKey) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onIndexChanged(index, partitionStateKey);
    }

  }

  public void onRangeChanged(int startIndex, int endIndex) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // The indexes are forwarded without a range check, so any int pair, including a start
      // greater than the end, reaches the listeners.
      listener.onRangeChanged(startIndex, endIndex);
    }

  }

  public void onFinish() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onFinish();
    }
  }

  public void onTimeChanged(long time) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onTimeChanged(time);
    }
  }

  public void onPause() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onPause();
    }
  }

  public void onNamedRemoved(String name, Credits credit) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onNamedRemoved(name, credit);
    }
  }

  public void onResume() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onResume();
    }
  }

  public void onKeyChanged(String key) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onKeyChanged(key);
    }
  }

  public void onStop() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onStop();
    }
  }

  public void onReset() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onReset();
    }
  }

  public void onRefresh() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onRefresh();
    }
  }

  public void onInit() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onInit();
    }
  }

  public void onPathChanged(String key) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onPathChanged(key);
    }
  }

  public void onItemIndexed(Player player, int index) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // index is not bounds-checked; negative values pass through as well.
      listener.onItemIndexed(player, index);
    }
  }

  public void onItemRangeChanged(Player start, CardList end, CardList start2) {
    // end and start2 are both CardList, so their order must stay as the interface declares it.
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onItemRangeChanged(start, end, start2);
    }

  }

  public void onNamedChanged(String edge, Credits end) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onNamedChanged(edge, end);
    }

  }

  public void onDone() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onDone();
    }
  }

  public void onCancel() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onCancel();
    }
  }

  public void onBegin() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onBegin();
    }
  }

  public void onStatus(String status) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onStatus(status);
    }
  }

  public void onWarning(String warning) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onWarning(warning);
    }
  }

  public void onError(String message) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onError(message);
    }
  }

  public void onInfo(String info) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onInfo(info);
    }
  }

  public void onDebug(String message) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onDebug(message);
    }
  }

  public void onItemFocused(Player player) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onItemFocused(player);
    }
  }

  public void onEnd() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onEnd();
    }
  }

  public void onSync() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onSync();
    }
  }

  public void onBatchChanged(List list, Credits[] credits, Credits list2) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // The Credits[] array is shared rather than copied, so an element one listener sets is seen
      // by the listeners after it.
      listener.onBatchChanged(list, credits, list2);
    }
  }

  public void onRecover() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onRecover();
    }
  }

  public void onAction(ReserveResult action) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // The static type ReserveResult selects onAction(ReserveResult) on each listener, not the
      // SeatIndex overload.
      listener.onAction(action);
    }
  }

  public void onEvent(SeatResult event) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onEvent(event);
    }
  }

  public void onSelection(BalanceResult selection) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onSelection(selection);
    }
  }

  public void onRelease() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onRelease();
    }
  }

  public void onSave() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onSave();
    }
  }

  public void onLoad() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onLoad();
    }
  }

  public void onMapChanged(Map updates) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // updates is a raw Map handed to every listener as one object, with no key or value types
      // checked.
      listener.onMapChanged(updates);
    }
  }

  /**
   * Pocket card counterpart of onPlayerAction, which is further up.
   */
  public void onPocketCardsChanged(Player player, CardList strings) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onPocketCardsChanged(player, strings);
    }
  }

  public void onAction(SeatIndex action) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // The static type SeatIndex selects the onAction(SeatIndex) overload on each listener.
      listener.onAction(action);
    }
  }

  public void onShow() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onShow();
    }
  }

  public void onHide() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onHide();
    }
  }

  public void onEnable() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onEnable();
    }
  }

  public void onPotWon() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onPotWon();
    }
  }

  public void onTurnToAct() {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onTurnToAct();
    }
  }

  public void onListChanged(List updates) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // updates is a raw List; one listener's changes to it are visible to the listeners after it.
      listener.onListChanged(updates);
    }
  }

  public void onRangeSwap(TableState updates, TableState updates2) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // The two TableState arguments go out in the order they arrived; swapping them would still
      // compile.
      listener.onRangeSwap(updates, updates2);
    }
  }

  public void onEntryAdded(ReserveMoneyOptions entry) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      listener.onEntryAdded(entry);

    }
  }

  public void onEntryRemoved(ReserveMoneyOptions entry) {
    for (ChangeListener2 listener : (List<ChangeListener2>) listeners) {
      // onEntryRemoved comes last here though the interface declares it earlier; Java matches
      // overrides by signature, not position.
      listener.onEntryRemoved(entry);
    }
  }
}
