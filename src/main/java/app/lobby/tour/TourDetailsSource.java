/*
 * Read-only view of one tournament's lobby details for the details panels, plus an active flag and
 * visibility listeners. isTournamentReplaced tells a reader whether the data just switched to a
 * different tournament.
 */
package app.lobby.tour;

import app.base.Activatable;
import app.base.VisibilityListener;

import app.i18n.Credits;

import game.rules.AddonInfo;
import game.rules.BettingType;
import game.rules.GameType;
import game.rules.LevelUpRuleType;
import game.rules.RebuyInfo;

import time.Timestamp;

public interface TourDetailsSource extends Activatable {

	/**
	 * Meant only for tournaments where hasStartTime returns true; ScheduledTournament asserts
	 * this.
	 */
	Timestamp getStartTime();

	GameType getGameType();

	BettingType getBettingType();

	int getMaxSeats();

	Credits getPrizePool();

	Credits getPrizePoolAdded();

	Credits getStartingStack();

	String getAboutText();

	int getTopPositionsPaid();

	LevelUpRuleType getLevelUpRuleType();

	int getLevelUpLength();

	int getLevelUpHands();

	Credits getPrizePoolGuaranteed();

	String getReferenceName();

	boolean isTournamentReplaced();

	String getBuyInText();

	void setActive(boolean activeGame);
	
	boolean hasStartTime();

	boolean isRunning();

	boolean isStarted();

	boolean hasTour();

	AddonInfo getAddonInfo();

	RebuyInfo getRebuyInfo();

	void addListener(VisibilityListener listener);
}
