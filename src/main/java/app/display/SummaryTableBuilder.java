package app.display;

import app.client2.BuyInOptions;
import app.i18n.Credits;
import app.ticket.Ticket;

import java.util.List;

/**
 * Creates tables with tournament entry fee types.
 *
 */
public class SummaryTableBuilder {
	/**
	 * Builds a complete data table for describing buy-in options of a tournament.
	 * @param entryFees Collection of buy-in options for a tournament.
	 * @return Array of table rows. Each row holds the option number and the formatted
	 * buy-in option. Method returns null if no buy-ins were provided.
	 */
	public static String[][] buildSummaryRows(List entryFees) {
		String[][] results = null;
		// A null list and an empty list both give null, not an empty array.
		if ((entryFees != null) && (entryFees.size() > 0)) {
			results = new String[entryFees.size()][];
			for (int i = 0; i < entryFees.size(); i++) {
				BuyInOptions buyIn = (BuyInOptions) entryFees.get(i);
				results[i] = new String[2];
				// Option numbers are one-based.
				results[i][0] = String.valueOf(i+1);
				results[i][1] = describeEntry(buyIn);
			}
		}
		return results;
	}

	/**
	 * Formats all entry fees into a textual form.
	 * @param buyIn Buy-in option to format.
	 * @return Buy-in content represented as text and tickets content.
	 */
	public static String describeEntry(BuyInOptions buyIn) {
		StringBuffer sb = new StringBuffer();
		Credits amount = buyIn.getMinBuyIn();
		// A zero minimum buy-in is left out, so a ticket-only option starts with its tickets. With
		// no tickets either, the text is empty.
		boolean moneyPresent = !amount.isZero();
		if (moneyPresent)
			sb.append(amount.format());

		if ((buyIn.getRestrictions() != null) && (buyIn.getRestrictions().size() > 0)) {
			// "+" joins money and tickets only when both are present, and tickets are joined by "
			// + ". For example: "10+A(5) + B(2)".
			if (moneyPresent)
				sb.append("+");

			for (int i = 0; i < buyIn.getRestrictions().size(); i++) {
				Ticket ticket = (Ticket) buyIn.getRestrictions().get(i);
				sb.append(ticket.getDescription()).
					append("(").append(ticket.getValue().format()).append(")");
				if (i < (buyIn.getRestrictions().size() - 1))
					sb.append(" + ");
			}
		}
		return sb.toString();
	}
}
