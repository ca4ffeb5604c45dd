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

/**
 * Details the tab reads for one tournament. Check hasTour before any other getter, because the
 * adapter reads from a tournament that may be absent.
 */
public interface TourDetailsSource extends Activatable {

	Timestamp getTourData();

	GameType getLevelSchedule();

	BettingType getSchedule();

	int getStartingStack();

	Credits getBuyInAmount();

	Credits getRebuyAmount();

	Credits getPrizePoolAmount();

	String getGameTypeName();

	int getLevelDuration();

	LevelUpRuleType getCurrency();

	int getRebuyChips();

	int getAddonChips();

	Credits getAddonAmount();

	String getReferenceName();

	boolean isHidden();

	String getDescriptionText();

	void setActive(boolean activeGame);
	
	boolean isEnabled();

	boolean isRunning();

	boolean isStarted();

	boolean hasTour();

	AddonInfo getPlayerInfo();

	RebuyInfo getTimeInfo();

	void addListener(VisibilityListener listener);
}
