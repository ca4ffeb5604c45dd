/*
 * Callbacks for game timing events: a deadline alone or with two amounts, betting options, or a
 * blind type and amount, plus server time updates.
 */
package game.events;

import app.betting.BettingOptions;
import app.client2.Deadline;
import app.i18n.Credits;
import game.rules.BlindType;
import time.Timestamp;

public interface GameEventListener {

	public void onEvent(Deadline deadline);
	
	public void onEvent(Deadline deadline, Credits bigBlind, Credits smallBlind);
	
	public void onEvent(Deadline deadline, BettingOptions myAction);
	
	public void onEvent(Deadline deadline, BlindType blindType, Credits amount);
	
	public void onEvent(Timestamp serverTime);
	
}
