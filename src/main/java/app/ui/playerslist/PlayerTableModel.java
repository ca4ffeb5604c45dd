/*
 * Supplies the player-list rows, each a Tournament entry, as four columns: rank, nickname, a money
 * cell and a table-link cell. Sorting uses a comparator chain registered per column and starts on
 * column 0.
 */
package app.ui.playerslist;

import app.client2.BuyInOptions;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.display.SummaryTableBuilder;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import app.sessions.ChainComparator;
import app.sessions.IntText;
import app.sessions.NameComparator;
import app.sessions.SessionPriorityComparator;
import app.tabs.buttons.EditableRowTableModel;
import app.ticket.Ticket;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class PlayerTableModel extends EditableRowTableModel {
	private final MessageProvider columns;

	public PlayerTableModel(MessageProvider columns) {
		this.columns = columns;
		// Create rank chain
		SessionPriorityComparator comparator = new SessionPriorityComparator();
		NameComparator nameComparator = new NameComparator();
		ChainComparator rankchain = new ChainComparator();
		rankchain.add(comparator);
		rankchain.add(nameComparator);

		// Create name chain
		ChainComparator namechain = new ChainComparator();
		namechain.add(nameComparator);
		namechain.add(comparator);

		// Create stack chain
		ChainComparator stackchain = new ChainComparator();
		// The stack column sorts the same way as the rank column, priority then name, and never by
		// an amount.
		stackchain.add(comparator);
		stackchain.add(nameComparator);

		registerComparator(0, rankchain);
		registerComparator(1, namechain);
		registerComparator(2, stackchain);
		setSortColumn(0);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		int column = columnIndex;
		Tournament tournament = (Tournament) getRows().get(rowIndex);
		switch (column) {
		case 0:
			return IntText.toText(tournament.getRank());
		case 1:
			return tournament.getNickname();
		case 2:
			return cellText(tournament);
		case 3:
			return noteLinkText(tournament);
		}
		// Columns beyond 3 show an empty string.
		return "";
	}

	private String noteLinkText(Tournament tournament) {
		if (tournament.isAtTable())
			return translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_TABLE_LINK).format();
		else
			return "";
	}

	private Message translate(TranslationKey key) {
		return columns.get(key);
	}

	protected String cellText(Tournament record) {
		// There are three cases. An entry with neither currency nor active status gives an empty
		// cell. An active entry shows its prize and prize tickets as a buy-in description, even if
		// it has currency. Any other entry shows its currency truncated and abbreviated.
		if (!record.hasCurrency() && !record.isActive())
			return "";
		else if (record.isActive())
			return formatFlags(record);
		else
			return stackText(record);
	}

	String formatFlags(Tournament record) {
		Credits buyin = record.getPrizeAmount();
		Ticket[] specials = record.getPrizes();
		return SummaryTableBuilder.describeEntry(new BuyInOptions(buyin,
				specials));
	}

	String stackText(Tournament record) {
		// A null currency gives an empty cell even when hasCurrency reported one.
		if (record.getCurrency() == null)
			return "";
		else
			return record.getCurrency().formatWith(
					CreditsFormatter.TRUNCATED_ABBREVIATED);
	}

	public void refresh(Tournament2 model) {
		// Replaces all rows with the tournament's full player list.
		super.setRows(model.getAllPlayers());
	}

}
