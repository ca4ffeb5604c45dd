/*
 * Static tables of chip offsets and indices for stacks of one to five chips.
 */
package app.chips;

import app.gfx.Point2;

class ChipPositions
{

	private static final Point2[][] POSITIONS = {
			{
				new Point2(0.0F, 0.0F)
			},
			{
				new Point2(0.0F, 0.0F),
				new Point2(14.0F, 0.0F)
			},
			{
				new Point2(7.0F, 0.0F),
				new Point2(0.0F, 5.0F),
				new Point2(14.0F, 5.0F)
			},
			{
				new Point2(0.0F, 0.0F),
				new Point2(14.0F, 0.0F),
				new Point2(5.0F, 5.0F),
				new Point2(19.0F, 5.0F),
			},
			{
				new Point2(7.0F, 0.0F),
				new Point2(21.0F, 0.0F),
				new Point2(0.0F, 5.0F),
				new Point2(14.0F, 5.0F),
				new Point2(28.0F, 5.0F),
			}
	};

	private static final int[][] INDICES = {
			{
				0,
			},
			{
				0,
				1
			},
			{
				0,
				1,
				2,
			},
			{
				0,
				1,
				2,
				3,
			},
			{
				0,
				1,
				2,
				3,
				4
			}
	};

	private ChipPositions()
	{
	}

	/**
	 * The first array index is the index argument and the second is layout, so getPosition(1, 2)
	 * returns POSITIONS[2][1], which is (0, 5); layout must be at most index.
	 */
	public static Point2 getPosition(int layout, int index)
	{
		return POSITIONS[index][layout];
	}

	public static int getIndex(int layout, int index)
	{
		// Row i holds 0 through i, so any in-range call returns layout itself.
		return INDICES[index][layout];
	}
}
