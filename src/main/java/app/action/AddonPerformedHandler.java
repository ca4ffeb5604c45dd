/*
 * Counts an addon on the tournament and announces it. The addon policy's performed number goes up
 * by one, and then the player found by the message's player id is named in an ADDON_PERFORMED
 * event.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.log.Logger2;
import app.protocol.messages.AddonPerformed;
import lingo.MessageProvider;

/**
 * Receive the AddonPerformed message from the server and process it.
 */
public class AddonPerformedHandler extends TournamentHandlerBase
{
	private AddonPerformed	request;

	public AddonPerformedHandler(AddonPerformed request, GameModel gameContext, MessageProvider messageProvider)
	{
		super(gameContext, messageProvider);
		this.request = request;
	}

	@Override
	public void execute()
	{
		final Tournament2 tournament = getTournamentTable(request);

		// A missing tournament is logged, and nothing is counted or fired.
		if (tournament == null)
		{
			Logger2.getInstance().error("Could not find the tournament while processing an AddonPerformed message");
			return;
		}
		else
		{
			// The count is raised before the player lookup, so it still grows when the player is
			// missing and no event fires.
			tournament.getAddonPolicy().setPerformedNumber(tournament.getAddonPolicy().getPerformedNumber() + 1);

			final Tournament seat = tournament.getSeatAt(request.getPlayerId().intValue());
			if (seat == null)
			{
				Logger2.getInstance().error("Could not find the tournament player while processing an AddonPerformed message.");
				return;
			}

			tournament.fireEvent(TournamentEventType.ADDON_PERFORMED, new Object[] { seat.getNickname() });
		}
	}
}
