/*
 * Holds add-on period and rebuy state: start and end types, time counters, status flags and a
 * performed count. Most setters only store their value. setPeriodActive and setPerformed also
 * notify registered StatusListeners, but only when the flag really changes. An exception from one
 * listener is logged and reported, and the remaining listeners are still called. toResult maps a
 * server response code to an AddonResult. NONE is a shared instance that reports no period time.
 */
package game.rules;

import javax.swing.event.EventListenerList;

import app.events5.NoDuplicateEventListenerList;
import app.events5.StatusEvent;
import app.events5.StatusListener;
import app.events5.StatusType;
import app.i18n.Credits;
import app.log.Logger2;
import app.tournament.AddonResponseValue;
import crash.report.CrashReporter;

public class AddonInfo {

	private Credits startType;
	private boolean periodActive = false;
	private Credits endType;
	private long periodTime;
	private long timeLeft;
	private long timeUsed;
	private boolean rebuyUpcoming = false;
	private boolean performed = false;
	private long rebuyTimeLimit;
	private boolean rebuyActive = false;
	private long rebuyTimeLeft;
	private int performedNumber;
	private CrashReporter crashReporter;
	/**
	 * Shared instance whose hasPeriodTime always returns false; it is constructed with a null
	 * crash reporter.
	 */
	public static final AddonInfo NONE = new DisabledAddonInfo(null);
	/**
	 * Listeners are stored as class/listener pairs, in the way Swing's EventListenerList stores
	 * them.
	 */
	private javax.swing.event.EventListenerList listeners = new NoDuplicateEventListenerList();

	public AddonInfo(CrashReporter crashReporter) {
		this.startType = null;
		this.endType = null;
		// -1 marks a time value as not set yet. hasPeriodTime treats any value of 0 or less as
		// unset.
		this.periodTime = -1;
		this.timeLeft = -1;
		this.timeUsed = -1;
		this.rebuyTimeLeft = -1;
		this.rebuyTimeLimit = -1;
		this.performedNumber = 0;
		this.crashReporter = crashReporter;
	}

	/**
	 * The time arguments are boxed Longs that the setters unbox, so a null periodTime or timeUsed
	 * throws NullPointerException.
	 */
	public static AddonInfo create(Credits startType, Credits endType, final Long periodTime, final Long timeUsed, CrashReporter crashReporter) {
		AddonInfo addonInfo = new AddonInfo(crashReporter);
		addonInfo.setStartType(startType);
		addonInfo.setEndType(endType);
		addonInfo.setPeriodTime(periodTime);
		addonInfo.setTimeUsed(timeUsed);
		return addonInfo;
	}

	public Credits getStartType() {
		return startType;
	}

	public long getPeriodTime() {
		return periodTime;
	}

	/**
	 * Time used of the current addon period.
	 */
	public long getTimeUsed() {
		return timeUsed;
	}

	/**
	 * Returns true if a period time is set.
	 */
	public boolean hasPeriodTime() {
		// With the constructor default of -1, or a value of 0, this returns false; any positive
		// value returns true.
		return periodTime > 0;
	}

	public boolean isPeriodActive() {
		return periodActive;
	}

	public Credits getEndType() {
		return endType;
	}

	public long getTimeLeft() {
		return timeLeft;
	}

	public boolean isPerformed() {
		return performed;
	}

	public int getPerformedNumber() {
		return performedNumber;
	}

	public boolean isRebuyUpcoming() {
		return rebuyUpcoming;
	}

	public long getRebuyTimeLimit() {
		return rebuyTimeLimit;
	}

	public boolean isRebuyActive() {
		return rebuyActive;
	}

	public long getRebuyTimeLeft() {
		return rebuyTimeLeft;
	}

	/**
	 * StatusListener is notified when the period active or performed status changes.
	 */
	public void addListener(StatusListener statusListener) {
		listeners.add(StatusListener.class, statusListener);
	}

	/**
	 * see method description on {@link AddonInfo#addListener}
	 */
	public void removeListener(StatusListener statusListener) {
		listeners.remove(StatusListener.class, statusListener);
	}

	public void fireEvent(StatusType eventType) {
		// Walks the pairs from last to first, stepping by 2, so later-added listeners are notified
		// first. With two listeners the array length is 4, and i visits 2 and then 0.
		Object[] listeners = this.listeners.getListenerList();
		// the listener list holds class/listener pairs
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			// The try is inside the loop, so a failing listener does not stop the rest. Each
			// listener gets its own new StatusEvent.
			try {
				if (listeners[i] == StatusListener.class) {
					StatusListener listener = (StatusListener) listeners[i + 1];
					listener.onEvent(new StatusEvent(eventType));
				}
			} catch (Exception e) {
				Logger2.getInstance().exception(e);
				this.crashReporter.reportException("AddonInfo listener exception", e, false);
			}
		}
	}

	public void setStartType(Credits startType) {
		this.startType = startType;
	}

	public void setRebuyActive(boolean rebuyActive) {
		this.rebuyActive = rebuyActive;
	}

	public void setRebuyTimeLeft(long rebuyTimeLeft) {
		this.rebuyTimeLeft = rebuyTimeLeft;
	}

	public void setEndType(Credits endType) {
		this.endType = endType;
	}

	public void setPeriodTime(final Long periodTime) {
		// Unboxing means a null argument throws NullPointerException; setTimeLeft and setTimeUsed
		// behave the same way.
		this.periodTime = periodTime;
	}

	public void setTimeLeft(final Long timeLeft) {
		this.timeLeft = timeLeft;
	}

	public void setTimeUsed(final Long timeUsed) {
		this.timeUsed = timeUsed;
	}

	public void setRebuyUpcoming(boolean rebuyUpcoming) {
		this.rebuyUpcoming = rebuyUpcoming;
	}

	public void setPeriodActive(boolean periodActive) {
		// Only a real change fires PERIOD_ACTIVE_STATUS, so setting true twice notifies once.
		if (this.periodActive != periodActive) {
			this.periodActive = periodActive;
			fireEvent(StatusType.PERIOD_ACTIVE_STATUS);
		}
	}

	public void setPerformed(boolean performed) {
		// As with setPeriodActive, the event fires only when the stored flag changes.
		if (this.performed != performed) {
			this.performed = performed;
			fireEvent(StatusType.CLIENT_HAS_PERFORMED_ADDON_STATUS);
		}
	}

	public void setPerformedNumber(int clientPerformed) {
		this.performedNumber = clientPerformed;
	}

	public void setRebuyTimeLimit(long rebuyTimeLimit) {
		this.rebuyTimeLimit = rebuyTimeLimit;
	}

	public static AddonResult toResult(AddonResponseValue addonResponseValue) {
		// Code 7 gives WITHDRAW_LIMIT_EXCEEDED. Code 6, a negative code and any other unlisted
		// code all fall to ERROR.
		switch (addonResponseValue.getCode()) {
		case 0:
			return AddonResult.SUCCESS;
		case 1:
			return AddonResult.NOT_ENOUGH_FUNDS;
		case 2:
			return AddonResult.ADDON_NOT_ACTIVE;
		case 3:
			return AddonResult.NOT_ALLOWED_PENDING_CASHIER_RESPONSE;
		case 4:
			return AddonResult.SERVICE_TEMPORARILY_UNAVAILABLE;
		case 5:
			return AddonResult.NOT_ALLOWED_COLLUDER;
		case 7:
			return AddonResult.WITHDRAW_LIMIT_EXCEEDED;
		case 8:
			return AddonResult.SUPERVISOR_DENIED;
		case 9:
			return AddonResult.SUPERVISOR_UNAVAILABLE;
		default:
			return AddonResult.ERROR;
		}
	}

}
