package app.display;

import app.i18n.Credits;
import app.lobby3.Attributes2;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * Reports the buy-in caption for a tournament.
 *
 */
public class TicketFormatter implements CellFormatter {
	private MessageProvider strings;

	public TicketFormatter(MessageProvider strings) {
		this.strings = strings;
	}

	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		Attributes2 data = row.getAttributes();
		// A missing attribute counts as false, so rows without it get the buy-in or freeroll
		// caption.
		boolean ticket_only = data.hasAttribute(LobbyKey.TOURNAMENT_ONLY_TICKET_REGISTRATION)
			&& data.getBoolean(LobbyKey.TOURNAMENT_ONLY_TICKET_REGISTRATION);

		return formatCaption(ticket_only, row.getBuyIn());
	}

	/**
	 * Formats caption displayed for tournament using buy-in and ticket mode values.
	 * @param ticketOnly Whether the tournament allows only registration with a ticket.
	 * @param buyIn Tournament full buy-in. A missing buy-in or a buy-in of zero is reported as a freeroll,
	 * other values as the buy-in amount.
	 * @return Tournament caption reporting either the buy-in, a freeroll or a ticket.
	 */
	public String formatCaption(boolean ticketOnly, Credits buyIn) {
		// Ticket-only wins over any amount, so the ticket caption is shown even when a non-zero
		// buy-in is set.
		if (!ticketOnly) {
			if ((buyIn == null) || buyIn.isZero())
				return strings.get(TranslationKey.LOBBY_TOUR_BUYIN_FREEROLL_CAPTION).format();
			else
				return buyIn.format();
		}
		else
			return strings.get(TranslationKey.LOBBY_TOUR_BUYIN_TICKET_ONLY_CAPTION).format();
	}
}
