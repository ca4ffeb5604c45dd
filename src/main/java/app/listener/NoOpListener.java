/*
 * Implements every ChangeListener2 callback with an empty body, so it can be passed to any code
 * that needs a ChangeListener2 but should react to nothing. Each method ignores its arguments,
 * null included, and returns at once, and the class keeps no state. A subclass can override only
 * the callbacks it needs and inherit empty bodies for the rest.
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
 * No-op ChangeLister
 */
public class NoOpListener implements ChangeListener2 {

  /**
   * No equals is defined, so Object's identity equals applies: CompositeListener.addListener
   * counts two separate NoOpListener objects as distinct, and removeListener needs the same
   * instance that was added.
   */
  public void onOpen() {
  }

  public void onMessage(String message) {
  }

  public void onStateChanged(CardList cardlist, boolean flag, int count) {
  }

  public void onRangeUpdated(Map range, int start, int end) {
  }

  public void onItemSelected(CardList item) {
  }

  public void onPairChanged(Credits pair1, Credits pair2) {
  }

  public void onRemoved(Player player, Credits credit) {
  }

  public void onDetailed(String name, Credits credit1, int index,
      boolean flag1, boolean flag2, HandDescription rank1, HandDescription rank2) {
  }

  public void onNamed(String name, Credits credit) {
  }

  public void onBlindsPosted(Player player, Credits amount, boolean allIn,
      boolean smallBlind) {
  }

  /**
   * Both onPlayerAction and onPocketCardsChanged are needed here: implementing ChangeListener2
   * requires each one.
   */
  public void onPlayerAction(Player player, BettingAction action) {
  }

  public void onFullUpdate(String name, CardList cardlist1,
      CardList cardlist2, CardList cardlist3, CardList cardlist4,
      HandDescription rank1, HandDescription rank2) {
  }

  public void onPlayerMucked(Player player) {
  }

  public void onNameRemoved(String name) {
  }

  public void onTextChanged(String text) {
  }

  public void onItemChanged(Player player, Credits credit) {
  }

  public void onClear() {
  }

  public void onItemRemoved(Player player) {
  }

  public void onBringInPosted(Player player, Credits amount, boolean posted,
      boolean allIn) {
  }

  public void onHeaderChanged(Tournament tournament, boolean flag,
      BuyInOptions partitionStateKey) {
  }

  public void onIndexChanged(int index, BuyInOptions partitionStateKey) {
  }

  public void onRangeChanged(int startIndex, int endIndex) {
  }

  public void onFinish() {
  }

  public void onTimeChanged(long time) {
  }

  public void onPause() {
  }

  public void onNamedRemoved(String name, Credits credit) {
  }

  public void onResume() {
  }

  public void onKeyChanged(String key) {
  }

  public void onStop() {
  }

  public void onReset() {
  }

  public void onRefresh() {
  }

  public void onInit() {
  }

  public void onPathChanged(String key) {
  }

  public void onItemIndexed(Player player, int index) {
  }

  public void onItemRangeChanged(Player start, CardList end, CardList start2) {
  }

  public void onNamedChanged(String edge, Credits end) {
  }

  public void onDone() {
  }

  public void onCancel() {
  }

  public void onBegin() {
  }

  public void onStatus(String status) {
  }

  public void onWarning(String warning) {
  }

  /**
   * Errors are dropped here too; a caller that needs them reported must use a listener that
   * overrides this.
   */
  public void onError(String message) {
  }

  public void onInfo(String info) {
  }

  public void onDebug(String message) {
  }

  public void onItemFocused(Player player) {
  }

  public void onEnd() {
  }

  public void onSync() {
  }

  public void onBatchChanged(List list, Credits[] listeners, Credits list2) {
  }

  public void onRecover() {
  }

  /**
   * The two onAction overloads are separate abstract methods, so both must appear here for the
   * class to compile.
   */
  public void onAction(ReserveResult action) {
  }

  public void onEvent(SeatResult event) {
  }

  public void onSelection(BalanceResult selection) {
  }

  public void onRelease() {
  }

  public void onSave() {
  }

  public void onLoad() {
  }

  public void onMapChanged(Map updates) {
  }

  /**
   * A subclass that overrides only this callback still gets empty bodies for all the others.
   */
  public void onPocketCardsChanged(Player player, CardList strings) {
  }

  public void onAction(SeatIndex action) {
  }

  public void onShow() {
  }

  public void onHide() {
  }

  public void onEnable() {
  }

  public void onPotWon() {
  }

  public void onTurnToAct() {
  }

  public void onListChanged(List updates) {
  }

  public void onRangeSwap(TableState updates, TableState updates2) {
  }

  public void onEntryAdded(ReserveMoneyOptions entry) {
  }

  /**
   * Its place at the end, unlike in the interface, has no effect on dispatch.
   */
  public void onEntryRemoved(ReserveMoneyOptions entry) {
  }
}
