/*
 * No-op implementation of every GameEventListener callback, so a subclass overrides only the
 * events it needs.
 */
package game.events;

import app.betting.BettingOptions;
import app.client2.Deadline;
import app.i18n.Credits;
import game.rules.BlindType;
import time.Timestamp;

public class GameEventAdapter implements GameEventListener {

	@Override
	public void onEvent(Deadline deadline) {}

	@Override
	public void onEvent(Deadline deadline, Credits timePoint1, Credits timePoint2) {}

	@Override
	public void onEvent(Deadline deadline, BettingOptions dynamic) {}

	@Override
	public void onEvent(Deadline deadline, BlindType type, Credits credits) {}

    @Override
    public void onEvent(Timestamp serverTime) {}
}
