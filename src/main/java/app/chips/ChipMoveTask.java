/*
 * Runnable that finishes one chip transfer: it updates the source chip, hiding it when its amount
 * is zero, then shows the target chip at a copy of the target position with full render strength
 * and no label, and plays the slide sound if enabled.
 */
package app.chips;

import app.i18n.Credits;
import sound.SoundEffect;

import java.awt.Point;

class ChipMoveTask implements Runnable
{
	final ChipView chip;
	final Credits amount;
	final ChipView targetChip;
	final Point targetPosition;
	final Credits targetAmount;
	final ChipAnimator2 owner;

	ChipMoveTask(
			ChipAnimator2 owner,
			ChipView chip,
			Credits amount,
			ChipView targetChip,
			Point targetPosition,
			Credits targetAmount)
	{
		this.owner = owner;
		this.chip = chip;
		this.amount = amount;
		this.targetChip = targetChip;
		this.targetPosition = targetPosition;
		this.targetAmount = targetAmount;
	}

	public void run()
	{
		chip.setVisible(!amount.isZero());
		chip.setAmount(amount);
		targetChip.setLocation(new Point(targetPosition));
		targetChip.setAmount(targetAmount);
		targetChip.setVisible(true);
		targetChip.setProgress(1);
		targetChip.hideLabel();
		owner.soundPlayer.playIfEnabled(SoundEffect.SLIDE_CHIPS);
	}
}
