/*
 * Treats the message value as a SessionId. When that session's table exists and reports itself
 * active, the handler casts it to Tournament2, clears its waiting state and fires a general
 * change; otherwise nothing happens.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.client2.AbstractTableContext;
import app.message.PlayerPayloadMessage;
import app.sessions.SessionId;

/**
 * Clears the waiting state of the tournament table of the given session.
 */
public class PlayerEliminatedHandler extends TournamentHandlerBase
{
	private PlayerPayloadMessage request;

	public PlayerEliminatedHandler(PlayerPayloadMessage request, GameModel gameContext)
	{
		super(gameContext);
		this.request = request;
	}

	@Override
	public void execute()
	{
		final AbstractTableContext tableState = getGameContext().getTable((SessionId) request.getValue());
		if (tableState != null && tableState.isActive())
		{
			// The cast depends on every active table from this lookup being a Tournament2.
			final Tournament2 tournamentTable = (Tournament2) tableState;
			tournamentTable.clearWaiting();
			tournamentTable.fireGeneralChange();
		}
		
	}

}
