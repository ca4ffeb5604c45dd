/*
 * Counts a rebuy on the tournament and announces it. The rebuy policy's performed number goes up
 * by one, and then the player at the tuple's player id is named in a REBUY_PERFORMED event
 * together with the added chips.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.protocol.messages.RebuyPerformed;
import lingo.MessageProvider;

/**
 * Receive a RebuyPerformed message from the server and process it.
 */
public class RebuyPerformedHandler extends TournamentHandlerBase
{
	private RebuyPerformed	request;

	public RebuyPerformedHandler(final RebuyPerformed request, GameModel gameContext, MessageProvider messageProvider)
	{
		super(gameContext, messageProvider);
		this.request = request;
	}

	@Override
	public void execute()
	{
		final Tournament2 tournament = getTournamentTable(request);

		// A missing tournament or player returns without logging.
		if (tournament == null)
		{
			return;
		}
		else
		{
			// The count is raised before the player lookup, so it still grows when only the player
			// is missing.
			tournament.getRebuyPolicy().setPerformedNumber(tournament.getRebuyPolicy().getPerformedNumber() + 1);

			final Tournament seat = tournament.getSeatAt(request.getPlayerAddonRebuyTuple().getPlayerId().intValue());
			if (seat == null)
			{
				return;
			}

			// Added chips are converted with the default credits factory, not the tournament's
			// settings policy.
			final Credits amount = CreditsFactory.createDefault().create(request.getPlayerAddonRebuyTuple().getAddedChips().longValue());

			tournament.fireEvent(TournamentEventType.REBUY_PERFORMED, seat.getNickname(),amount);
		}
	}
}
