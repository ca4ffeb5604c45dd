package app.table2;

import app.layout3.ViewSeatIndex;
import app.view.Locatable;

import java.awt.Point;

/**
 * Places chips at the dealer anchor when the dealer position is default, otherwise at that seat's
 * point. Only installed for non-stud games.
 */
class ChipPositionProvider implements Locatable
{
	final TableController2 table;

	ChipPositionProvider(TableController2 table)
	{
		this.table = table;
	}

	public Point position()
	{
		// Requires dealerView and bettingRound to be set already.
		ViewSeatIndex dealerPosition = table.table.getDealerPosition();
		int index = dealerPosition.getIndex();
		return dealerPosition.isDefault() ?
			table.positions.positionAt(table.dealerView.hide2()) : 
			table.bettingRound.getCardLocation(index);
	}

}
