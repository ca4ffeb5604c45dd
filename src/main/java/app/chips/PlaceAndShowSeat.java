package app.chips;

import app.i18n.Credits;

import java.awt.Point;

/**
 * Puts a stack on the given point with the given amount, at full strength and with its label,
 * and shows it.
 */
class PlaceAndShowSeat implements Runnable
{
	final ChipAnimator2 owner;
	final ChipView view;
	final Point point;
	final Credits amount;

	PlaceAndShowSeat(ChipAnimator2 owner, ChipView view, Point point, Credits amount)
	{
		this.owner = owner;
		this.view = view;
		this.point = point;
		this.amount = amount;
	}

	public void run()
	{
		view.setAmount(amount);
		view.setLocation(point);
		view.setProgress(1.0f);
		view.showLabel();
		view.setVisible(true);
	}
}
