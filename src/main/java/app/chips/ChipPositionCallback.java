/*
 * Animation value listener that moves a chip; each accepted value must be a java.awt.Point.
 */
package app.chips;

import app.animation.ValueListener;

import java.awt.Point;

final class ChipPositionCallback implements ValueListener
{
	private ChipView chip;

	ChipPositionCallback(ChipView chip)
	{
		this.chip = chip;
	}

	public void setPosition(Point position)
	{
		chip.setLocation(position);
	}

	public void accept(Object newValue)
	{
		setPosition((Point)newValue);
	}
}
