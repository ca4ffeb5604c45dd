/*
 * Supplies a screen point for chip gestures, taken from the controller's current dealer position
 * and its views.
 */
package app.table2;

import app.layout3.ViewSeatIndex;
import app.view.Locatable;

import java.awt.Point;

class ChipPositionProvider implements Locatable
{
	final TableController2 controller;

	ChipPositionProvider(TableController2 controller)
	{
		this.controller = controller;
	}

	public Point position()
	{
		// Requires dealerView and cardsView to be set already.
		ViewSeatIndex dealerPosition = controller.table.getDealerPosition();
		int index = dealerPosition.getIndex();
		// A default dealer position maps the dealer view's hide2 value through positions; any
		// other position uses the card location at that seat index.
		return dealerPosition.isDefault() ?
			controller.positions.positionAt(controller.dealerView.hide2()) : 
			controller.cardsView.getCardLocation(index);
	}

}
