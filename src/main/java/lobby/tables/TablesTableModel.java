/*
 * Backs the tables list of a running tournament: each row is a Table showing its active index,
 * seat count, maximum bet and minimum bet. Each column has its own comparator; columns 1 to 3
 * chain their comparator ahead of the active-index comparator that column 0 uses alone.
 * setTournament rebuilds the rows from all tables whose minimum bet amount is above zero; a null
 * or non-running tournament is stored but leaves the rows as they were.
 */
package lobby.tables;

import common.Assert;

import app.sessions.ChainComparator;

import app.ordering.StringValueEComparator;
import app.ordering.StringValueDComparator;
import app.ordering.IntValueCComparator;
import app.ordering.IntValueAComparator;

import app.client2.Table;
import app.client2.Tournament2;

import app.i18n.CreditsFormatter;
import app.i18n.Credits;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.tabs.buttons.SelectedItemListModel;

public class TablesTableModel extends SelectedItemListModel {

	private Tournament2 tournament;

	public TablesTableModel() {

		IntValueAComparator tccpA = new IntValueAComparator();
		IntValueCComparator tccpC = new IntValueCComparator();
		StringValueEComparator ticpE = new StringValueEComparator();
		StringValueDComparator ticpD = new StringValueDComparator();

		ChainComparator comp01 = new ChainComparator();
		comp01.add(tccpC);
		comp01.add(tccpA);

		ChainComparator comp02 = new ChainComparator();
		comp02.add(ticpE);
		comp02.add(tccpA);

		ChainComparator comp03 = new ChainComparator();
		comp03.add(ticpD);
		comp03.add(tccpA);

		registerComparator(0, tccpA);
		registerComparator(1, comp01);
		registerComparator(2, comp02);
		registerComparator(3, comp03);

		// The list starts sorted by column 0, the active index.
		setSortColumn(0);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		String value = "";

		// Out-of-range indexes and null rows show an empty string instead of throwing.
		if (rowIndex >= getRows().size()) {
			return value;
		}

		Table row = (Table)getRows().get(rowIndex);

		if (row == null) {
			return value;
		}

		switch (columnIndex) {

			case 0:
				value = Integer.toString(row.getActiveIndex());
				break;

			case 1:
				value = Integer.toString(row.getSeatCount());
				break;

			case 2:
				// A missing bet shows as an empty cell.
				if (row.getMaxBet() == null) {
					return "";
				} else {
					value = row.getMaxBet().formatWith(CreditsFormatter.TRUNCATED);
				}
				break;

			case 3:
				if (row.getMinBet() == null) {
					return "";
				}
				value = row.getMinBet().formatWith(CreditsFormatter.TRUNCATED);
		}

		return value;
	}

	public int getCurrentSeat() {

		// Without a tournament the current seat is reported as -1, the same value used elsewhere
		// for no seat.
		if (this.tournament == null) {
			return -1;
		}

		return this.tournament.getCurrentSeat();
	}

	public void setTournament(Tournament2 tournament) {

		// The field is updated before the early returns, so getCurrentSeat follows even a
		// tournament that is not running.
		this.tournament = tournament;

		if ((tournament) == null) {
			return;
		}

		if (!this.tournament.getState().isRunning()) {
			return;
		}

		List scheduled	= new ArrayList();

		List tables		= this.tournament.getAllTables();
		Iterator i 		= tables.iterator();

		// only tables with a positive minimum bet are listed
		while (i.hasNext()) {
			Table t = (Table) i.next();
			// A null table or a null minimum bet fails these assertions instead of being skipped.
			Assert.notNull(t);
			Credits minBet = t.getMinBet();
			Assert.notNull(minBet);

			// A table whose minimum bet amount is 0 is left out of the list.
			if (minBet.getAmount() > 0L) {
				scheduled.add(t);
			}
		}

		setRows(scheduled);
	}

}
