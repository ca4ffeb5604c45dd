package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.protocol.messages.StateIndication;
import app.tournament.MyTourState;
import app.tournament.TourDynamicState;
import time.Clock;
import tournament.model.TournamentStatus;

/**
 * The tournament's running state: status, level, start and the client's own rank and stack. (The
 * tournament's player count is its waiting-list id, set from the static state; see
 * TournamentInfoHandler.)
 */
public class PlayerUpdateAction extends TournamentHandlerBase
{
	private StateIndication message;
	private final Clock clock;

	public PlayerUpdateAction(StateIndication message, GameModel model, Clock clock)
	{
		super(model);
		this.message = message;
		this.clock = clock;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		TourDynamicState dynamic = message.getTourState().getDynamicState();
		if (dynamic != null)
		{
			tourney.setState(TournamentStatus.fromCode(dynamic.getTourStateKey().getValue()));
			if (dynamic.currentLevel != null)
				tourney.setLevelIndex(dynamic.currentLevel.intValue());
			// a started tournament: its start (the lobby's clock and duration run from it)
			if (dynamic.actualStartTime != null)
			{
				tourney.setActualStart(new time.Timestamp(clock.now().getMillis() - dynamic.millisSinceStart.longValue()));
				tourney.setFinishing(true);
			}
			// the play time left to the add-on: the add-on's start countdown of a running tournament
			if (dynamic.playTimeLeftToAddon != null)
				tourney.getAddonPolicy().setRebuyTimeLimit(dynamic.playTimeLeftToAddon.longValue());
			// the play time left to the break: the next break of a running tournament (its break countdown)
			if (dynamic.playTimeLeftToBreak != null)
				tourney.setLateRegChips(new time.Timestamp(clock.now().getMillis() + dynamic.playTimeLeftToBreak.longValue()));
			// the average stack, as the start's PartitionStarted gives it
			if (dynamic.averageStack != null)
				tourney.setAverageStack(tourney.getTournamentBuilder().create(dynamic.averageStack.longValue()));
		}
		MyTourState mine = message.getTourState().getMyState();
		if (mine != null && mine.registered != null)
			tourney.setAddonAllowed(mine.registered.booleanValue());
		if (mine != null && mine.myRank != null)
		{
			Tournament self = tourney.getSeatAt(getGameContext().getClientUserInfo().getPlayerId());
			if (self != null)
			{
				self.setRank(mine.myRank.intValue());
				self.setCurrency(tourney.getTournamentBuilder().create(mine.myStack.longValue()));
			}
		}
		tourney.fireGeneralChange();
	}
}
