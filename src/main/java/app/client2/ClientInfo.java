package app.client2;

import app.betting.ActionSelector;
import app.betting.AutoBettingOptions;
import app.betting.BetSizing;
import app.betting.BettingOptions;
import app.card.Card;
import app.card.CardList;
import app.events5.GameEventListener;
import app.events5.NoDuplicateEventListenerList;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.i18n.Credits;
import app.log.Logger2;
import app.records.SeatIndex;
import app.result.ReserveMoneyOptions;
import crash.report.CrashReporter;
import game.rules.BettingType;
import game.rules.BlindType;
import javax.swing.event.EventListenerList;
import poker.action.ActionSet;
import poker.action.ActionType;

/**
 * Basic information about a player with this particular client.
 */
public class ClientInfo implements TableEventSource {
  /**
   * Fields are initialized before this body runs, whatever their textual order, so seatIndex is
   * already NONE when reset() runs. errorReporter is assigned before reset() because fireEvent
   * reports listener exceptions through it.
   */
  public ClientInfo(Table table, CrashReporter errorReporter) {
    this.table = table;
    this.errorReporter = errorReporter;
    connectionState = ConnectionState.disconnected();
    connected = false;
    ready = false;
    waitingForNextHand = false;
    wantsToWaitForBigBlind = false;
    autoAction = ActionType.INVALID;
    autoActionOption = ActionSet.EMPTY;
    bettingOptions = BettingOptions.EMPTY;
    swapCards = new CardList();
    previousSwapCards = new CardList();
    discardCards = new CardList();
    // No listener can be registered yet, so the events fired by reset() reach nobody.
    reset();
  }

  private CardList swapCards;

  /**
   * All discards accumulate into this CardList until they are reset.
   */
  private CardList discardCards;

  /** The swap cards as they were when the previous swap was committed. */
  private CardList previousSwapCards;

  private boolean swapCardsOption;

  private boolean pendingRequest = false;

  private boolean wantsToSitOut;

  private boolean autoPostBlinds;

  private boolean autoMuckCards;

  private boolean autoPayAntes;

  /** Has the connection to the server been established at least once? */
  private boolean connected;

  private ConnectionState connectionState;

  private boolean ready;

  /** The seat index of this player, NONE if not a player. */
  private SeatIndex seatIndex = SeatIndex.NONE;

  /** Whether the player is waiting to be seated at a particular table position. */
  private boolean waitingToBeSeated;

  private boolean changingSeat;

  /** The state information of the seat reservation process. */
  private ReservationResult seatReservation = ReservationResult.NO_SEAT_RESERVED;

  private ReserveMoneyOptions reserveMoneyOptions;

  private boolean muckOption;

  private BetSizing betSizing;

  private ActionSelector actionSelector;

  private Table table;

  private BettingType bettingType;

  private ActionType autoAction;

  private ActionSet autoActionOption;

  private BettingOptions bettingOptions;

  private Credits blindAmount = new Credits(0L);

  private boolean waitingForNextHand = false;

  private boolean wantsToWaitForBigBlind;

  private BlindType blindType = BlindType.UNDEFINED;

  private long timestamp;

  private boolean away;

  private boolean sittingOut;

  private boolean enabled = true;

  /**
   * Clears per-hand state, cards, seat and sit-out flags. Preferences (auto post blinds, auto
   * muck, auto antes), away, changing seat and waiting for big blind are left as they are.
   */
  public void reset() {
    clearTransientState();
    clearSwapCards();
    resetDiscardCards();
    // This also clears waitingToBeSeated without firing CLIENT_WAITING_TO_BE_SEATED, so the next
    // call finds no change and fires nothing.
    setSeatIndex(SeatIndex.NONE);
    setBlindAmount(new Credits(0L));
    setSwapCardsOption(false);
    setWaitingToBeSeated(false);
    setSittingOut(false);
    setWantsToSitOut(false);
  }

  public CardList getSwapCards() {
    return swapCards;
  }

  public void clearSwapCards() {
    swapCards = new CardList();
    fireEvent(PlayerEventType.PLAYER_SWAP_CARDS_LIST_CHANGED);
  }

  /**
   * The copy keeps previousSwapCards apart from the list a caller may still hold from
   * getSwapCards(). Listeners get PLAYER_SWAP_CARDS_LIST_CHANGED first, then
   * PLAYER_SWAP_CARDS_OPTION_CHANGED.
   */
  public void commitSwapCards() {
    previousSwapCards = new CardList(swapCards);
    clearSwapCards();
    setSwapCardsOption(false);
  }

  public boolean isSwapCardsOption() {
    return swapCardsOption;
  }

  public void setSwapCardsOption(boolean swapCardsOption) {
    this.swapCardsOption = swapCardsOption;
    fireEvent(PlayerEventType.PLAYER_SWAP_CARDS_OPTION_CHANGED);
  }

  /**
   * Returns whether the connection to server is currently online.
   */
  public boolean isConnected() {
    return connectionState.isConnected();
  }

  public boolean hasConnectedOnce() {
    return connected;
  }

  /**
   * connected latches true on the first online state and is never set back to false here. Any
   * state that is neither connected nor active counts as DISCONNECTED.
   */
  public void setConnectionState(ConnectionState connectionState) {
    this.connectionState = connectionState;
    if (connectionState.isConnected()) {
      this.connected = true;
      fireEvent(PlayerEventType.CONNECTED);
    } else if (connectionState.isActive()) {
      fireEvent(PlayerEventType.WAITING_FOR_RECONNECT_DECISION);
    } else {
      fireEvent(PlayerEventType.DISCONNECTED);
    }
  }

  public void setAutoActionOption(ActionSet option) {
    this.autoActionOption = option;
    fireEvent(PlayerEventType.AUTO_ACTIONS);
  }

  /**
   * An AUTO_FOLD choice survives this call. Only setAutoAction or clearTransientState remove it.
   */
  public void clearAutoAction() {
    if (autoAction != ActionType.AUTO_FOLD) {
      autoAction = ActionType.INVALID;
      fireEvent(PlayerEventType.AUTO_ACTIONS);
    }
  }

  public AutoBettingOptions getAutoActionInfo() {
    return new AutoBettingOptions(autoAction, autoActionOption);
  }

  public void setAutoAction(ActionType type) {
    autoAction = type;
    fireEvent(PlayerEventType.AUTO_ACTIONS);
  }

  /**
   * Sets the betting options for this player in this hand.
   */
  public void setBettingOptions(BettingOptions bettingOptions, BetSizing betSizing, ActionSelector actionSelector) {
    this.betSizing = betSizing;
    this.actionSelector = actionSelector;
    setBettingOptionsValue(bettingOptions);
  }

  void setBettingOptionsValue(BettingOptions bettingOptions) {
    this.bettingOptions = bettingOptions;
    fireEvent(PlayerEventType.BETTING_OPTIONS);
  }

  /**
   * Get this client's betting options for this hand.
   */
  public BettingOptions getBettingOptions() {
    return bettingOptions;
  }

  /**
   * Fires no event, so listeners are not told about the new amount.
   */
  public void setBettingOptionsAmount(Credits amount) {
    bettingOptions = new BettingOptions(bettingOptions, amount);
  }

  /**
   * Sets the information about the betting in this hand for this client.
   */
  public void setBettingType(BettingType bettingType) {
    this.bettingType = bettingType;
  }

  /**
   * Get this client's information about the betting for this hand.
   */
  public BettingType getBettingType() {
    return bettingType;
  }

  public void setWantsToSitOut(boolean wantsToSitOut) {
    if(this.wantsToSitOut != wantsToSitOut) {
      this.wantsToSitOut = wantsToSitOut;
      fireEvent(PlayerEventType.PLAYER_WANTS_TO_BE_SIT_OUT);
    }
  }

  public boolean isReadyToPlay() {
    return isConnected() && isSeated() && wantsToSitOut;
  }

  /**
   * Does the player have a connection and no seat yet?
   * A player who is waiting to be seated may also not sit down.
   */
  public boolean isReadyToSitDown() {
    return isConnected() && !isSeated() && !isWaitingToBeSeated();
  }

  /**
   * Only meaningful when seated. isActiveAtTable checks isSeated() first so that NONE is never
   * looked up.
   */
  protected Seat getSeat() {
    return table.getSeat(seatIndex);
  }

  /**
   * Does this player have a seat at the table whose state is active?
   */
  public boolean isActiveAtTable() {
    return isSeated() && getSeat().getState().isActive();
  }

  public boolean isSeated() {
    return seatIndex.isSeated();
  }

  /**
   * Sets whether the player is waiting to be seated at the table.
   */
  public void setWaitingToBeSeated(boolean waitingToBeSeated) {
    if (this.waitingToBeSeated != waitingToBeSeated) {
      this.waitingToBeSeated = waitingToBeSeated;
      fireEvent(PlayerEventType.CLIENT_WAITING_TO_BE_SEATED);
    }
  }

  public boolean isWaitingToBeSeated() {
    return waitingToBeSeated;
  }

  public boolean isMuckOption() {
    return muckOption;
  }

  public void setMuckOption(boolean muckOption) {
    if (this.muckOption != muckOption) {
      this.muckOption = muckOption;
      fireEvent(PlayerEventType.MUCK_OPTION);
    }
  }

  public boolean hasBlindAmount() {
    return !blindAmount.isZero();
  }

  /**
   * Unlike the change-guarded setters, this fires even when the value is unchanged. The same holds
   * for the two setters below.
   */
  public void setAutoPostBlinds(boolean autoPostBlinds) {
    this.autoPostBlinds = autoPostBlinds;
    fireEvent(PlayerEventType.PLAYER_AUTO_POST_BLINDS_PREFERENCE_CHANGED);
  }

  public boolean isAutoPostBlinds() {
    return autoPostBlinds;
  }

  public void setAutoMuckCards(boolean autoMuckCards) {
    this.autoMuckCards = autoMuckCards;
    fireEvent(PlayerEventType.PLAYER_AUTO_MUCK_CARDS_PREFERENCE_CHANGED);
  }

  public boolean isAutoMuckCards() {
    return autoMuckCards;
  }

  public void setAutoPayAntes(boolean autoPayAntes) {
    this.autoPayAntes = autoPayAntes;
    fireEvent(PlayerEventType.PLAYER_AUTO_PAY_ANTES_PREFERENCE_CHANGED);
  }

  public boolean isAutoPayAntes() {
    return autoPayAntes;
  }

  /**
   * The seat index of the player's own client on the poker table, or NONE in case
   * the player is not seated at this table. Setting it also clears the
   * waiting-to-be-seated flag.
   * @param seatIndex Seat index on the poker table.
   */
  public void setSeatIndex(SeatIndex seatIndex) {
    // It also fires when the index is unchanged but the player was waiting to be seated. Listeners
    // get old and new index as arguments, and the waiting flag is cleared without its own event.
    if (!this.seatIndex.equals(seatIndex) || waitingToBeSeated) {
      SeatIndex oldIndex = this.seatIndex;
      this.seatIndex = seatIndex;
      waitingToBeSeated = false;
      fireEvent(PlayerEventType.CLIENT_SEAT_INDEX, oldIndex, seatIndex);
    }
  }

  public SeatIndex getSeatIndex() {
    return seatIndex;
  }

  /**
   * @return Returns the seatReservation.
   */
  public ReservationResult getSeatReservation() {
    return seatReservation;
  }

  /**
   * @param seatReservation The seatReservation to set.
   */
  public void setSeatReservation(ReservationResult seatReservation) {
    this.seatReservation = seatReservation;
  }

  public void setReserveMoneyOptions(ReserveMoneyOptions reserveMoneyOptions) {
    this.reserveMoneyOptions = reserveMoneyOptions;
  }

  public ReserveMoneyOptions getReserveMoneyOptions() {
    return reserveMoneyOptions;
  }

  /**
   * Only the auto action option, the betting options and (on change) muck fire events. autoAction,
   * blindAmount, blindType and pendingRequest change silently. Listeners still hear AUTO_ACTIONS from
   * the option setter. betSizing and actionSelector are kept.
   */
  public void clearTransientState() {
    autoAction = ActionType.INVALID;
    setAutoActionOption(ActionSet.EMPTY);
    setBettingOptionsValue(BettingOptions.EMPTY);
    setMuckOption(false);
    blindAmount = new Credits(0L);
    blindType = BlindType.UNDEFINED;
    pendingRequest = false;
  }

  public BetSizing getBetSizing() {
    return betSizing;
  }

  public ActionSelector getActionSelector() {
    return actionSelector;
  }

  public Credits getBlindAmount() {
    return blindAmount;
  }

  public void setBlindAmount(Credits blindAmount) {
    this.blindAmount = blindAmount;
  }

  public BlindType getBlindType() {
    return blindType;
  }

  public void setBlindType(BlindType blindType) {
    this.blindType = blindType;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isPendingRequest() {
    return pendingRequest;
  }

  public void setPendingRequest(boolean pendingRequest) {
    this.pendingRequest = pendingRequest;
  }

  public CardList getPreviousSwapCards() {
    return previousSwapCards;
  }

  private EventListenerList listeners;

  private CrashReporter errorReporter;

  /**
   * The list is created lazily on first use by any of the three methods below.
   */
  public void addListener(GameEventListener listener) {
    if (listeners == null) {
      listeners = new NoDuplicateEventListenerList();
    }
    listeners.add(GameEventListener.class, listener);
  }

  public void removeListener(GameEventListener listener) {
    if (listeners == null) {
      listeners = new NoDuplicateEventListenerList();
    }
    listeners.remove(GameEventListener.class, listener);
  }

  public void fireEvent(PlayerEventType eventType, Object... arguments) {
    if (listeners == null) {
      listeners = new NoDuplicateEventListenerList();
    }
    // EventListenerList stores (class, listener) pairs in one array. Walking back from the end
    // notifies the most recently added listener first. A fresh PlayerEvent is built for each
    // listener.
    Object[] pairs = listeners.getListenerList();
    for (int i = pairs.length - 2; i >= 0; i -= 2) {
      try {
        if (pairs[i] == GameEventListener.class) {
          GameEventListener rmListener = (GameEventListener) pairs[i + 1];
          rmListener.onEvent(new PlayerEvent(eventType, arguments));
        }
      } catch (Exception e) {
        Logger2.getInstance().exception(e);
        errorReporter.reportException("ClientInfo listener exception", e, false);
      }
    }
  }

  public void setWaitingForNextHand(boolean waitingForNextHand) {
    this.waitingForNextHand = waitingForNextHand;
  }

  public boolean isWaitingForNextHand() {
    return waitingForNextHand;
  }

  public void setWantsToWaitForBigBlind(boolean wantsToWaitForBigBlind) {
    if(this.wantsToWaitForBigBlind != wantsToWaitForBigBlind) {
      this.wantsToWaitForBigBlind = wantsToWaitForBigBlind;
      fireEvent(PlayerEventType.WANTS_TO_WAIT_FOR_BIG_BLIND);
    }
  }

  public boolean isWantsToWaitForBigBlind() {
    return wantsToWaitForBigBlind;
  }

  public void setAway(boolean away) {
    if (this.away != away) {
      this.away = away;
      fireEvent(PlayerEventType.PLAYER_AWAY);
    }
  }

  public void setSittingOut(boolean sittingOut) {
    if (this.sittingOut != sittingOut) {
      this.sittingOut = sittingOut;
      fireEvent(PlayerEventType.PLAYER_SITTING_OUT);
    }
    // The blind amount is zeroed on every call that leaves the player sitting out, even when the flag
    // did not change, and no event is fired for it.
    if (this.sittingOut) {
      blindAmount = new Credits(0L);
    }
  }

  public boolean isSittingOut() {
    return sittingOut;
  }

  public boolean isAway() {
    return away;
  }

  /**
   * Adds the card to the swap list, or removes it if already there.
   * Returns true if the card was removed.
   */
  public boolean toggleSwapCard(Card card) {
    boolean unselected = false;
    if (swapCards.contains(card)) {
      swapCards.remove(card);
      unselected = true;
    } else {
      swapCards.add(card);
    }
    fireEvent(PlayerEventType.PLAYER_SWAP_CARDS_LIST_CHANGED);
    return unselected;
  }


  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean isChangingSeat() {
    return changingSeat;
  }

  public void setChangingSeat(boolean changingSeat) {
    if(changingSeat != this.changingSeat) {
      this.changingSeat = changingSeat;
      fireEvent(PlayerEventType.CHANGING_SEAT, changingSeat);
    }
  }

  public void setDiscardCards(CardList discards) {
  // Stores the caller's list itself, so later changes to it show up here.
  discardCards = discards;
  }

  /**
   * Fires no event, unlike clearSwapCards.
   */
  public void resetDiscardCards() {
    discardCards = new CardList();
  }

  public CardList getDiscardCards() {
    return discardCards;
  }
}
