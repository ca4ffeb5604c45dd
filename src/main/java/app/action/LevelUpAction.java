/*
 * On a level-up indication, moves the tournament to its next level, fires LEVEL_INCREASED, sets
 * the next level time from the injected clock and then fires a general change.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.LevelUpIndication;
import app.events5.TournamentEventType;
import time.Clock;
import time.Timestamp;

public class LevelUpAction extends TournamentHandlerBase {

	private LevelUpIndication request;
	private final Clock timeProvider;

	public LevelUpAction(LevelUpIndication request, GameModel context, Clock timeProvider) {
		super(context);
		this.request = request;
		this.timeProvider = timeProvider;
	}

	@Override
	public void execute() {
		Tournament2 game = getTournamentTable(request);
	
		game.advanceLevel();
		game.fireEvent(TournamentEventType.LEVEL_INCREASED);
		long duration = game.getLevelStructure().getLevelUp().getLength();
		// The next level time is the clock's current millis plus the level-up length. For example,
		// 1,000,000 plus 600,000 gives 1,600,000.
		game.setNextLevelTime(new Timestamp(timeProvider.currentMillis() + duration));
		game.fireGeneralChange();
		
	}

}
