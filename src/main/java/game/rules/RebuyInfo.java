/*
 * Holds rebuy and addon state: cost, limits, remaining rebuys, quota, time limit, time left,
 * performed count and whether the rebuy period has started or ended. create builds a filled-in
 * instance from raw values and wraps the amounts in Credits. Only the setters for period start,
 * period end, time left and performed count notify registered AddonListeners, through fireEvent;
 * the other setters change fields without notifying. toRebuyResult maps a numeric response code to
 * a RebuyResult.
 */
package game.rules;

import crash.report.CrashReporter;
import app.events5.NoDuplicateEventListenerList;
import app.i18n.Credits;
import app.i18n.Wallet;
import app.log.Logger2;
import app.tournament.RebuyResponseCode;

import javax.swing.event.EventListenerList;

/**
 * General rebuy and addon info.
 */
public class RebuyInfo {
  private long timeLimit = -1;
  private boolean rebuyAllowed = false;
  private boolean periodStarted = false;
  private boolean periodEnded = false;
  private long rebuyTimeLeft = 0;
  /**
   * -1 means unlimited (see hasUnlimitedRebuys), 0 means none left, and a positive value is the
   * remaining count.
   */
  private int rebuysLeft = 0;
  private int performedNumber = 0;
  private long quota = -1;
  private Credits rebuyCost = null;
  private Credits rebuyLimit = null;
  private long timestamp = -1;
  private CrashReporter errorReporter;

  private EventListenerList listeners = new NoDuplicateEventListenerList();

  /**
   * Shared placeholder instance constructed with a null error reporter.
   */
  public static final RebuyInfo EMPTY = new DisabledOrderInfo(null);

  public RebuyInfo(CrashReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  /**
   * rebuyTime is stored as the timestamp, not as rebuyTimeLeft. rebuyCost is tied to the wallet,
   * but rebuyLimit is not. No listener can be registered yet, and none of the setters used here
   * fires events.
   */
  public static RebuyInfo create(long rebuyCost,
                                 long rebuyTime,
                                 int rebuysLeft,
                                 long rebuyQuota,
                                 long timeLimit,
                                 boolean rebuyAllowed,
                                 long rebuyLimit,
                                 Wallet wallet,
                                 CrashReporter errorReporter) {
    RebuyInfo info = new RebuyInfo(errorReporter);
    info.setRebuyCost(new Credits(rebuyCost, wallet));
    info.setTimestamp((rebuyTime));
    info.setRebuysLeft(rebuysLeft);
    info.setQuota((rebuyQuota));
    info.setTimeLimit((timeLimit));
    info.setRebuyAllowed((rebuyAllowed));
    info.setRebuyLimit(new Credits(rebuyLimit));
    return info;
  }

  public Credits getRebuyLimit() {
    return rebuyLimit;
  }

  public long getTimeLimit() {
    return timeLimit;
  }

  public boolean isRebuyAllowed() {
    return rebuyAllowed;
  }

  public int getRebuysLeft() {
    return rebuysLeft;
  }

  /**
   * True for -1 (unlimited) as well as for any positive count. For example, 3 gives true and 0
   * gives false.
   */
  public boolean hasRebuysLeft() {
    return rebuysLeft != 0;
  }

  public boolean hasUnlimitedRebuys() {
    return rebuysLeft == -1;
  }

  public long getQuota() {
    return quota;
  }

  public Credits getRebuyCost() {
    return rebuyCost;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * True only while started is true and ended is false; after the end it stays false even though
   * started remains true.
   */
  public boolean isPeriodActive() {
    return (periodStarted && !periodEnded);
  }

  public boolean isPeriodEnded() {
    return periodEnded;
  }

  public boolean isPeriodStarted() {
    return periodStarted;
  }

  public long getRebuyTimeLeft() {
    return rebuyTimeLeft;
  }

  public int getPerformedNumber() {
    return performedNumber;
  }

  public void addListener(AddonListener l) {
    listeners.add(AddonListener.class, l);
  }

  public void removeListener(AddonListener l) {
    listeners.remove(AddonListener.class, l);
  }

  void fireEvent(AddonEventType type) {
    Object[] rawListeners = listeners.getListenerList();
    // getListenerList returns pairs laid out as class, listener, class, listener. Stepping back by
    // two from the last pair notifies the most recently added listener first; for a length of 4, i
    // takes the values 2 and then 0.
    for (int i = rawListeners.length - 2; i >= 0; i -= 2) {
      // The try wraps each listener separately, so an exception from one is logged and reported
      // and the remaining listeners are still notified.
      try {
        if (rawListeners[i] == AddonListener.class) {
          AddonListener a = (AddonListener)rawListeners[i + 1];
          a.onAddonEvent(new AddonEvent(type));
        }
      } catch (Exception e) {
        Logger2.getInstance().exception(e);
        // Needs a non-null errorReporter; otherwise this line itself throws out of fireEvent.
        errorReporter.reportException("RebuyInfo listener exception", e, false);
      }
    }
  }

  /**
   * An event fires only when the flag is set to true, and it fires again on each repeated true.
   * Setting false is silent.
   */
  public void setPeriodStarted(boolean periodStarted) {
    this.periodStarted = periodStarted;
    if (this.periodStarted) {
      fireEvent(AddonEventType.PERIOD_STARTED);
    }
  }

  public void setPeriodEnded(boolean periodEnded) {
    this.periodEnded = periodEnded;
    if (this.periodEnded) {
      fireEvent(AddonEventType.PERIOD_ENDED);
    }
  }

  /**
   * Fires on every call, even when the value is unchanged.
   */
  public void setRebuyTimeLeft(long rebuyTimeLeft) {
    this.rebuyTimeLeft = rebuyTimeLeft;
    fireEvent(AddonEventType.REBUY_TIME_LEFT);
  }

  public void setRebuyCost(Credits rebuyCost) {
    this.rebuyCost = rebuyCost;
  }

  public void setRebuyLimit(Credits rebuyLimit) {
    this.rebuyLimit = rebuyLimit;
  }

  /**
   * This setter and the following wrapper-typed ones unbox on assignment, so a null argument
   * throws NullPointerException.
   */
  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public void setTimeLimit(Long timeLimit) {
    this.timeLimit = timeLimit;
  }

  public void setRebuyAllowed(Boolean rebuyAllowed) {
    this.rebuyAllowed = rebuyAllowed;
  }

  public void setRebuysLeft(Integer rebuysLeft) {
    this.rebuysLeft = rebuysLeft;
  }

  public void setQuota(Long quota) {
    this.quota = quota;
  }

  public void setPerformedNumber(int performedNumber) {
    this.performedNumber = performedNumber;
    fireEvent(AddonEventType.PERFORMED_NUMBER);
  }

  /**
   * Switches on response.getValue(). For example, 2 gives EXCEEDED_QUOTA, while 7, negative codes
   * and codes above 11 reach the default and give ERROR, the same result as 8.
   */
  public static RebuyResult toRebuyResult(RebuyResponseCode response) {
    switch (response.getValue()) {
      case 0:
        return RebuyResult.SUCCESS;
      case 1:
        return RebuyResult.NOT_ENOUGH_FUNDS;
      case 2:
        return RebuyResult.EXCEEDED_QUOTA;
      case 3:
        return RebuyResult.EXCEEDED_CHIPSTACK_LIMIT;
      case 4:
        return RebuyResult.REBUY_PERIOD_ENDED;
      case 5:
        return RebuyResult.NOT_ALLOWED_PENDING_CASHIER_RESPONSE;
      case 6:
        return RebuyResult.SERVICE_TEMPORARILY_UNAVAILABLE;
      case 8:
        return RebuyResult.ERROR;
      case 9:
        return RebuyResult.WITHDRAW_LIMIT_EXCEEDED;
      case 10:
        return RebuyResult.SUPERVISOR_DENIED;
      case 11:
        return RebuyResult.SUPERVISOR_UNAVAILABLE;
      default:
        return RebuyResult.ERROR;
    }
  }
}
