/*
 * Enumerates concrete lobby game types and groups them into fixed sets that back the
 * classification queries. Each set is a static TreeSet that its accessor fills on the first call
 * and then returns as the same shared instance, so a caller that modifies a returned set changes
 * the answers of every later query. The is... methods test membership in one or two of these sets.
 * waitingCounterpart maps each running REAL type to its waiting twin.
 */
package app.lobby5;

import java.util.Set;
import java.util.TreeSet;

public enum GameType {
	NULL,
	CASH_REAL_TEXAS,
	CASH_PLAY_TEXAS,
	CASH_REAL_OMAHA,
	CASH_PLAY_OMAHA,
	CASH_REAL_7CS,
	CASH_PLAY_7CS,
	CASH_REAL_5CD,
	CASH_PLAY_5CD,
	SCHEDULED_REAL,
	SCHEDULED_PLAY,
	SNG_WAITING_REAL_TEXAS,
	SNG_WAITING_REAL_OMAHA,
	SNG_WAITING_REAL_7CS,
	SNG_WAITING_REAL_5CD,
	SNG_RUNNING_REAL_TEXAS,
	SNG_RUNNING_REAL_OMAHA,
	SNG_RUNNING_REAL_7CS,
	SNG_RUNNING_REAL_5CD,
	SNG_WAITING_PLAY,
	SNG_RUNNING_PLAY,
	QUICK_SEAT;

	/**
	 * Each set starts empty. An empty set serves as the not-yet-built flag, so an emptied set is
	 * refilled on the next accessor call. TreeSet orders the enum constants by declaration order.
	 */
	private static Set cashRealTypes =  new TreeSet();
	private static Set cashPlayTypes = new TreeSet();
	private static Set scheduledRealTypes = new TreeSet();
	private static Set scheduledPlayTypes = new TreeSet();
	private static Set sngRealUnused = new TreeSet();
	private static Set sngRealTypes = new TreeSet();
	private static Set sngPlayTypes = new TreeSet();
	private static Set cashSevenCardTypes = new TreeSet();
	private static Set sngWaitingTypes = new TreeSet();
	private static Set sngRunningTypes = new TreeSet();

	public static Set sngWaitingSet() {
		if (sngWaitingTypes.size() == 0) {
			sngWaitingTypes.add(GameType.SNG_WAITING_PLAY);
			sngWaitingTypes.add(GameType.SNG_WAITING_REAL_5CD);
			sngWaitingTypes.add(GameType.SNG_WAITING_REAL_7CS);
			sngWaitingTypes.add(GameType.SNG_WAITING_REAL_OMAHA);
			sngWaitingTypes.add(GameType.SNG_WAITING_REAL_TEXAS);
		}
		return sngWaitingTypes;
	}

	public static Set sngRunningSet() {
		if (sngRunningTypes.size() == 0) {
			sngRunningTypes.add(GameType.SNG_RUNNING_PLAY);
			sngRunningTypes.add(GameType.SNG_RUNNING_REAL_5CD);
			sngRunningTypes.add(GameType.SNG_RUNNING_REAL_7CS);
			sngRunningTypes.add(GameType.SNG_RUNNING_REAL_OMAHA);
			sngRunningTypes.add(GameType.SNG_RUNNING_REAL_TEXAS);
		}
		return sngRunningTypes;
	}

	public static Set cashSevenCardSet() {
		if (cashSevenCardTypes.size() == 0) {
			cashSevenCardTypes.add(GameType.CASH_REAL_7CS);
			cashSevenCardTypes.add(GameType.CASH_PLAY_7CS);
		}
		return cashSevenCardTypes;
	}

	public static Set scheduledRealSet() {
		if (scheduledRealTypes.size() == 0) {
			scheduledRealTypes.add(GameType.SCHEDULED_REAL);
		}
		return scheduledRealTypes;
	}

	public static Set scheduledPlaySet() {
		if (scheduledPlayTypes.size() == 0) {
			scheduledPlayTypes.add(GameType.SCHEDULED_PLAY);
		}
		return scheduledPlayTypes;
	}

	/**
	 * Holds all eight SNG REAL types, running and waiting alike. isSng therefore needs only this
	 * set and sngPlaySet.
	 */
	public static Set sngRealSet() {
		if (sngRealTypes.size() == 0) {
			sngRealTypes.add(GameType.SNG_RUNNING_REAL_5CD); 
			sngRealTypes.add(GameType.SNG_RUNNING_REAL_7CS);
			sngRealTypes.add(GameType.SNG_RUNNING_REAL_OMAHA);
			sngRealTypes.add(GameType.SNG_RUNNING_REAL_TEXAS);
			sngRealTypes.add(GameType.SNG_WAITING_REAL_5CD);
			sngRealTypes.add(GameType.SNG_WAITING_REAL_7CS);
			sngRealTypes.add(GameType.SNG_WAITING_REAL_OMAHA);
			sngRealTypes.add(GameType.SNG_WAITING_REAL_TEXAS);
		}
		return sngRealTypes;
	}
		
	public static Set sngPlaySet() {
		if (sngPlayTypes.size() == 0) {
			sngPlayTypes.add(GameType.SNG_RUNNING_PLAY);
			sngPlayTypes.add(GameType.SNG_WAITING_PLAY);				
		}
		return sngPlayTypes;
	}

	public static Set cashRealSet() {
		if (cashRealTypes.size() == 0) {
			cashRealTypes.add(GameType.CASH_REAL_5CD);
			cashRealTypes.add(GameType.CASH_REAL_7CS);
			cashRealTypes.add(GameType.CASH_REAL_OMAHA);
			cashRealTypes.add(GameType.CASH_REAL_TEXAS);
		}
		return cashRealTypes;
	}
		
	public static Set cashPlaySet() {
		if (cashPlayTypes.size() == 0) {
			cashPlayTypes.add(GameType.CASH_PLAY_5CD);
			cashPlayTypes.add(GameType.CASH_PLAY_7CS);
			cashPlayTypes.add(GameType.CASH_PLAY_OMAHA);
			cashPlayTypes.add(GameType.CASH_PLAY_TEXAS);
		}
		return cashPlayTypes;
	}

	/**
	 * True for the four CASH_REAL_* and four CASH_PLAY_* types. NULL and QUICK_SEAT belong to no
	 * set, so every is... method returns false for them.
	 */
	public boolean isCash() {
		return cashRealSet().contains(this) || cashPlaySet().contains(this);
	}

	public boolean isScheduled() {
		return scheduledPlaySet().contains(this) || scheduledRealSet().contains(this);
	}

	/**
	 * Covers all ten SNG constants: the two PLAY ones from sngPlaySet and the eight REAL ones from
	 * sngRealSet.
	 */
	public boolean isSng() {
		return sngPlaySet().contains(this) || sngRealSet().contains(this);
	}
		
	/**
	 * Matches exactly CASH_REAL_7CS and CASH_PLAY_7CS.
	 */
	public boolean isCashSevenCard() {
		return cashSevenCardSet().contains(this);
	}

	public boolean isSngWaiting() {
		return sngWaitingSet().contains(this);
	}

	public boolean isSngRunning() {
		return sngRunningSet().contains(this);
	}

	/**
	 * Only the four SNG_RUNNING_REAL_* constants are mapped. Every other value returns itself,
	 * including SNG_RUNNING_PLAY. Example: SNG_RUNNING_REAL_OMAHA yields SNG_WAITING_REAL_OMAHA,
	 * while SNG_WAITING_REAL_OMAHA is returned unchanged.
	 */
	public GameType waitingCounterpart() {
		if (equals(GameType.SNG_RUNNING_REAL_TEXAS)) 
			return GameType.SNG_WAITING_REAL_TEXAS;
		if (equals(GameType.SNG_RUNNING_REAL_OMAHA)) 
			return GameType.SNG_WAITING_REAL_OMAHA;
		if (equals(GameType.SNG_RUNNING_REAL_5CD)) 
			return GameType.SNG_WAITING_REAL_5CD;
		if (equals(GameType.SNG_RUNNING_REAL_7CS)) 
			return GameType.SNG_WAITING_REAL_7CS;
		return this;
	}
}
