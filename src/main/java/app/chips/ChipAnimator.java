/*
 * Places chip views at seat points and drives their movement through an AnimationRunner, with the
 * animations built by a ChipAnimator2. startDistribution is the only call that records its
 * animation. While that animation is unfinished, animateChip queues moves instead of applying
 * them, and execute, passed to the distribution as its Action2, applies and clears the queue.
 * transferChip and dismissChip play without being recorded, so they never cause queuing, while
 * setPoints and resetChips stop the runner.
 */
package app.chips;

import app.animation.Action2;
import app.animation.Animation;
import app.animation.AnimationRunner;
import app.i18n.Credits;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChipAnimator implements Action2
{
	private Point[] startPoints;
	private Point[] endPoints;
	private final AnimationRunner runner;
	private final ChipAnimator2 owner;
	private Animation animation;
	/**
	 * Raw list of PendingChipMove entries, kept in the order animateChip received them.
	 */
	private List pending;

	public ChipAnimator(
			Point[] startPoints,
			Point[] endPoints,
			ChipAnimator2 owner,
			AnimationRunner runner)
	{
		this.owner = owner;
		this.startPoints = startPoints;
		this.endPoints = endPoints;
		this.runner = runner;
		pending = new ArrayList();
		runner.setPaused(true);
	}

	public void animateChip(int index, ChipView chip, Credits amount)
	{
		if (!isAnimating()) {
			animateChipNow(index, chip, amount);
		} else {
			// queue the move until the running animation is done
			PendingChipMove move = new PendingChipMove();
			move.index = index;
			move.chip = chip;
			move.amount = amount;
			pending.add(move);
		}
	}

	public void execute()
	{
		Iterator it = pending.iterator();
		while (it.hasNext()) {
			PendingChipMove move = (PendingChipMove) it.next();
			animateChipNow(move.index, move.chip, move.amount);
			it.remove();
		}
	}

	/**
	 * False before the first startDistribution, since animation is still null then.
	 */
	private boolean isAnimating()
	{
		return (animation != null && !animation.isFinished());
	}

	/**
	 * A zero amount hides the chip and leaves its location unchanged; any other amount puts a copy
	 * of startPoints[index] in place, at full render strength with its label showing.
	 */
	protected void animateChipNow(int index, ChipView chip, Credits amount)
	{
		chip.setAmount(amount);

		if (amount.isZero()) {
			chip.setVisible(false);
		} else {
			Point p = startPoints[index];
			chip.setLocation(new Point(p));
			chip.showLabel();
			chip.setProgress(1);
			chip.setVisible(true);
		}
	}

	public void startDistribution(
			ChipView[] chips,
			ChipView[] renderChips,
			Credits[] amounts,
			int delay)
	{

		animation = owner.animateDistribution(
				chips,
				startPoints,
				renderChips,
				endPoints,
				amounts,
				delay,
				this);
		runner.play(animation);
	}

	public void transferChip(
			int fromIndex,
			ChipView fromChip,
			Credits fromAmount,
			int toIndex,
			ChipView toChip,
			Credits toAmount)
	{

		// fromIndex selects a start point and toIndex an end point, so each array must be long
		// enough for its own index.
		Point fromPoint = startPoints[fromIndex];
		Point toPoint = endPoints[toIndex];
		Animation a = owner.chipTransfer(
				fromPoint,
				fromChip,
				fromAmount,
				toPoint,
				toChip,
				toAmount);
		runner.play(a);
	}

	public void dismissChip(ChipView chipView, int index, Credits amount)
	{
		Animation a = owner.dismissStack(chipView, startPoints[index], amount);
		runner.play(a);
	}

	/**
	 * points must hold at least chips.length entries; renderChips are only hidden, not moved.
	 */
	public void resetChips(Point[] points, ChipView[] chips, ChipView[] renderChips)
	{
		runner.stop();
		for (int i = 0; i < chips.length; i++) {
			ChipView c = chips[i];
			c.setVisible(false);
			c.setLocation(points[i]);
		}

		for (ChipView chipView : renderChips) {
			chipView.setVisible(false);
		}
	}

	/**
	 * chips must have at least amounts.length entries.
	 */
	public void showChips(Credits[] amounts, ChipView[] chips)
	{
		for (int i = 0; i < amounts.length; i++) {
			Credits amount = amounts[i];
			ChipView chip = chips[i];
			chip.setAmount(amount);
			chip.setVisible(true);
		}
	}

	public void setPoints(Point[] startPoints, Point[] endPoints)
	{
		this.startPoints = startPoints;
		this.endPoints = endPoints;
		runner.stop();
	}
}
