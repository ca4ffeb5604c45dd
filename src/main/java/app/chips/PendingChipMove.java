/*
 * Plain holder for a chip move that ChipAnimator queues for later.
 */
package app.chips;

import app.i18n.Credits;

public class PendingChipMove
{
	public int index;
	public ChipView chip;
	public Credits amount;

	protected PendingChipMove()
	{
	}
}
