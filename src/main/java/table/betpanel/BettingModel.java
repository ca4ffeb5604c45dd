/*
 * Keeps the local seat's betting decision: the offered ActionSet, the chosen action, the selected
 * amount and a BetSizeCalculator of preset sizes. A BETTING_OPTIONS event runs refreshBetting. It
 * rebuilds all of this through applyActionState when the options are usable; otherwise it only
 * recomputes whether the panel is active, which is all that away and seat-index events do. The
 * view then sets the pending action and amount, checks canAct and reads buildDecision, whose
 * amount is clamped against the player's stack plus current bet.
 */
package table.betpanel;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.betting.ActionKey;
import app.betting.BetSizing;
import app.betting.BettingOptions;
import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.game2.TableContext;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.i18n.CreditsFormatter;
import app.records.SeatIndex;
import common.Assert;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import lingo.Message;
import lingo.TranslationKey;
import poker.action.ActionSet;
import poker.action.ActionType;

import java.util.ArrayList;
import java.util.List;

public class BettingModel extends BaseController
  implements GameEventListener
{
  private ActionSet bettingState;
  /**
   * INVALID means no action has been picked yet; setBettingOptions puts it back to INVALID for
   * every new option set.
   */
  private ActionType pendingAction = ActionType.INVALID;
  private Credits selectedAmount;
  /**
   * Null until the first applyActionState, so the preset getters below return empty results while
   * it is missing.
   */
  private BetSizeCalculator amountOptions;
  private boolean amountLocked = false;
  private TableContext table;
  private GameModel hand;
  private boolean waitingForTurn = false;

  public BettingModel(VisibilityListener listener, TableContext table)
  {
    super(listener, table.getResources());
    this.selectedAmount = Credits.ZERO;
    this.bettingState = ActionSet.EMPTY;
    this.table = table;
    setHand(table.getGameModel());
  }

  void setHand(GameModel hand)
  {
    this.hand = hand;
  }

  @Override
  public void reset()
  {
    refreshBetting();
  }

  public boolean hasVariableRange()
  {
    return this.bettingState.hasAnyVariableRange();
  }

  public String getActionLabel(ActionType action)
  {
    return this.bettingState.find(action).getAmount().formatWith(CreditsFormatter.TRUNCATED);
  }

  public Credits getSelectedAmount() {
    return this.selectedAmount;
  }

  public String getSelectedAmountText()
  {
    return this.selectedAmount.formatWith(CreditsFormatter.TRUNCATED);
  }

  void setBettingOptions(BettingOptions bettingOptions, BetSizeCalculator calculator)
  {
    this.bettingState = bettingOptions.getActions();
    this.amountOptions = calculator;
    this.pendingAction = ActionType.INVALID;
    // Without a range there is nothing to slide, so the selection starts at zero in the game's
    // credit type; with a range it starts at the current bet.
    if (!this.bettingState.hasAnyRange()) {
      setSelectedAmount(getBettingRules().create(0L));
    } else {
      setSelectedAmount(bettingOptions.getCurrentBet());
    }
    onActivate();
  }

  /**
   * True only when the action set accepts the pending action together with the raw selected
   * amount, not the clamped amount that buildDecision sends.
   */
  public boolean canAct()
  {
    return this.bettingState.matchesAny(this.pendingAction, this.selectedAmount);
  }

  public void setPendingAction(ActionType action)
  {
    this.pendingAction = action;
  }

  /**
   * Pairs the pending action with getEffectiveAmount, so the amount sent can be larger than the
   * selected one after clamping.
   */
  public ActionKey buildDecision()
  {
    Credits amount = getEffectiveAmount();
    return new ActionKey(this.pendingAction, amount);
  }

  /**
   * The most the seat can have in this round is stack plus chips already bet, so a stack of 900
   * and a bet of 100 give 1000. An unseated client gets zero.
   */
  Credits getMaxAmount()
  {
    Table table = this.table.getTable();
    SeatIndex seatIndex = table.getDeckState().getSeatIndex();
    if (!seatIndex.isSeated()) return Credits.ZERO;

    Player player = table.getSeat(seatIndex).getPlayer();
    return player.getStack().add(player.getBet());
  }

  /**
   * Ranged sets use the player's selection. Without a range, no chosen action means zero, and
   * otherwise the chosen action's fixed amount is used. Every branch passes through clampAmount.
   */
  public Credits getEffectiveAmount()
  {
    Credits amount;
    if (this.bettingState.hasAnyRange())
    {
      amount = this.selectedAmount;
    }
    else if (this.pendingAction == ActionType.INVALID)
    {
      amount = getBettingRules().create(0L);
    }
    else
    {
      amount = this.bettingState.find(this.pendingAction).getAmount();
    }
    return clampAmount(amount);
  }

  /**
   * A null amount becomes zero. Otherwise, with a maximum of 1000, an amount of 950 leaves 50,
   * which is below 100 in the same credit type, so 1000 is returned; 850 leaves 150 and stays 850.
   */
  Credits clampAmount(Credits amount)
  {
    if (amount == null) {
      return Credits.ZERO;
    }
    // Tournament chip and small amounts are returned unchanged, with no stack check.
    if (amount.isTournamentChipsType()) {
      return amount;
    }
    if (CreditsFormatter.isSmall(amount)) {
      return amount;
    }
    // a remainder below 100 units is added to the amount
    Credits remaining = getMaxAmount().subtract(amount);
    if (remaining.isLessThan(new Credits(100L, remaining.getType())))
    {
      amount = amount.add(remaining);
    }
    return amount;
  }

  /**
   * Requires a ranged action set, or the assertion fails. The translated text receives the minimum
   * and then the maximum, both truncated.
   */
  public Message buildRaiseInfo()
  {
    Assert.requireTrue(this.bettingState.hasAnyRange(), "No min-max string if no interval");

    Credits max = this.bettingState.getMaxAmount();
    Credits min = this.bettingState.getMinAmount();

    Message message = translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE_INFO).copy();
    message.addParam(min.formatWith(CreditsFormatter.TRUNCATED));
    message.addParam(max.formatWith(CreditsFormatter.TRUNCATED));

    return message;
  }

  /**
   * Requires a range and formats only the minimum amount, through formatCurrencySymbol.
   */
  public String getRaiseRangeText()
  {
    Assert.requireTrue(this.bettingState.hasAnyRange(), "No min-max string if no interval");

    return this.bettingState.getMinAmount().formatCurrencySymbol();
  }

  public int getAmountCount()
  {
    if (this.amountOptions == null) {
      return 0;
    }
    return this.amountOptions.getPresetValues().size();
  }

  /**
   * index must lie between 0 and getAmountCount() minus 1; presets are stored as boxed Long
   * values.
   */
  public long getAmountAt(int index)
  {
    if (this.amountOptions == null) {
      return 0L;
    }
    return ((Long)this.amountOptions.getPresetValues().get(index)).longValue();
  }

  /**
   * Returns the first position whose preset is not below the request, or the list size if every
   * preset is smaller. With presets 100, 200 and 400, a request of 250 gives 2 and 500 gives 3.
   */
  public int indexOfAmount(Credits credits)
  {
    long requested = credits.getAmount();
    int position = 0;

    List bets = this.amountOptions.getPresetValues();
    while ((position < bets.size()) && (requested > ((Long)bets.get(position)).longValue())) {
      position++;
    }
    return position;
  }

  /**
   * Both list getters return a fresh empty list when no calculator exists, so callers get no null.
   */
  public List getAmountList()
  {
    if (this.amountOptions == null) {
      return new ArrayList();
    }
    return this.amountOptions.getPresetLabels();
  }

  public List getAmountDisplays()
  {
    if (this.amountOptions == null) {
      return new ArrayList();
    }
    return this.amountOptions.getQuickBetValues();
  }

  public boolean canCheck()
  {
    return canPerform(ActionType.CHECK);
  }

  public boolean canPerform(ActionType actionType)
  {
    return this.bettingState.allows(actionType);
  }

  public boolean isAmountLocked()
  {
    return this.amountLocked;
  }

  public void setSelectedAmount(Credits credits) {
    this.selectedAmount = credits;
  }

  public CreditsFactory getBettingRules()
  {
    return this.table.getTable().getGame().getDefaultSettings();
  }

  /**
   * True only while fresh options are waiting for a decision and the table status reports not
   * enabled.
   */
  public boolean isTurnPending()
  {
    boolean interrupted = this.table.getTable().getTableStatus().isEnabled();

    return (this.waitingForTurn) && (!interrupted);
  }

  void setWaitingForTurn(boolean isWaiting) {
    this.waitingForTurn = isWaiting;
  }

  void setAmountLocked(boolean isLocked) {
    this.amountLocked = isLocked;
  }

  /**
   * The panel is active only for a seated client that is neither away nor sitting out and whose
   * current options pass canUseRaise. The result goes to setActive3.
   */
  void updateAvailability()
  {
    ClientInfo deckState = this.table.getTable().getDeckState();
    SeatIndex seatIndex = deckState.getSeatIndex();

    boolean isLayingOut = (seatIndex.isSeated()) && (deckState.isAway());
    boolean isSittingOut = (seatIndex.isSeated()) && (deckState.isSittingOut());
    boolean isBetting = (seatIndex.isSeated()) && (canUseRaise(deckState.getBettingOptions()));

    setActive3((!isLayingOut) && (!isSittingOut) && (isBetting));
  }

  /**
   * Usable options are non-empty and do not offer SMALL_BRINGIN, so a bring-in decision never
   * builds sizing state here.
   */
  private boolean canUseRaise(BettingOptions options)
  {
    return (options.isNotEmpty()) && (!options.getActions().allows(ActionType.SMALL_BRINGIN));
  }

  /**
   * Presets come from the stakes and the action set's min and max. The full options also need the
   * pot, the last bet sizing's call amount (zero when there is none) and the acting seat's current
   * bet. They also take all-in support for no-limit or pot-limit games and whether the board has
   * cards or betting has happened.
   */
  BetSizeCalculator buildAmountOptions(Table table, BettingOptions bettingOptions)
  {
    BetSizeCalculator calculator = new BetSizeCalculator(this.table.getConfigDefinitions(), this.table.getResources());

    Credits potAmount = table.getTotalPot();
    Credits smallStake = table.getGame().getSmallStake();
    Credits bigStake = table.getGame().getBigStake();
    BetSizing lastBet = table.getDeckState().getBetSizing();
    Credits minimumBet = bettingOptions.getActions().getMinAmount();
    Credits maximumBet = bettingOptions.getActions().getMaxAmount();
    boolean supportAllIn = table.getGame().getBettingType().isNoLimit() || table.getGame().getBettingType().isPotLimit();

    calculator.computePresets(smallStake, bigStake, minimumBet, maximumBet);

    Credits currentRoundMax = lastBet == null ? Credits.ZERO : lastBet.getCall();
    Player activePlayer = table.getSeat(table.getDeckState().getSeatIndex()).getPlayer();
    Credits personalBet = activePlayer.getBet();

    boolean hasCommunity = !table.isCommunityEmpty();
    boolean hasActivity = table.hasBetActivity();

    calculator.computeOptions(potAmount, currentRoundMax, personalBet, minimumBet, maximumBet, smallStake, bigStake, supportAllIn, (hasCommunity) || (hasActivity));

    return calculator;
  }

  /**
   * Event types other than these three are ignored.
   */
  public void onEvent(PlayerEvent event)
  {
    if (PlayerEventType.BETTING_OPTIONS.equals(event.getType()))
      refreshBetting();
    else if (PlayerEventType.PLAYER_AWAY.equals(event.getType()))
      updateAvailability();
    else if (PlayerEventType.CLIENT_SEAT_INDEX.equals(event.getType()))
      updateAvailability();
  }

  /**
   * Unusable options skip the rebuild, so the previous action set and amount stay stored while
   * availability is recomputed.
   */
  private void refreshBetting()
  {
    Table table = this.table.getTable();
    BettingOptions bettingOptions = table.getDeckState().getBettingOptions();
    if (canUseRaise(bettingOptions))
    {
      applyActionState(table, bettingOptions);
    }
    else
    {
      updateAvailability();
    }
  }

  /**
   * The calculator must exist before setBettingOptions stores it. The amount is then unlocked and
   * the turn marked pending for the fresh decision.
   */
  void applyActionState(Table table, BettingOptions bettingOptions)
  {
    BetSizeCalculator options = buildAmountOptions(table, bettingOptions);
    setBettingOptions(bettingOptions, options);
    setAmountLocked(false);
    setWaitingForTurn(true);
    updateAvailability();
    onActivate();
  }

  public Credits getNormalizedAmount()
  {
    return normalizeAmount(this.selectedAmount);
  }

  public Credits normalizeAmount(Credits raw)
  {
    return this.bettingState.apply(raw);
  }
}
