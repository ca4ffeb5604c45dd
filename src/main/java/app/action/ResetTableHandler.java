package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.StateCompleteIndication;

/**
 * The tournament state snapshot is complete: the tournament timers start from it.
 */
public class ResetTableHandler extends TournamentHandlerBase
{
	private StateCompleteIndication message;

	public ResetTableHandler(StateCompleteIndication message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		// Marks the state as loaded: the tournament lobby leaves its placeholder presenter
		// (TourLobbyPresenter.selectPresenter) for the one of the tournament's status.
		tourney.closeRegistration();
		tourney.startTimers();
		tourney.fireGeneralChange();
	}
}
