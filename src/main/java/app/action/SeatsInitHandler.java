package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.protocol.messages.TablePlayerListUpdate;

/**
 * The player list of one tournament table, passed to the tournament's listeners.
 */
public class SeatsInitHandler extends TournamentHandlerBase
{
	private TablePlayerListUpdate message;

	public SeatsInitHandler(TablePlayerListUpdate message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		tourney.fireEvent(TournamentEventType.TABLE_PLAYERS, message.getInfo());
	}
}
