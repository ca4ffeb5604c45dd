/*
 * Builds the timelines that animate one CardView at a time for dealing, moving to and from the
 * pot, flipping, sliding and shading. Each timeline pairs an Animation2 from the factory with a
 * listener that writes its values into the card's position, tilt, scale, alpha or level. Most also
 * carry a Runnable that sets the card's starting state or plays a sound. Delayed and pile-return
 * animations chain timelines in an AnimationSequence whose listener does nothing.
 */
package app.table3;

import java.awt.Point;

import app.animation.Animation;
import app.animation.Animation2;
import app.animation.AnimationFactory;
import app.animation.AnimationSequence;
import app.animation.AnimationTimeline;
import app.animation.NoOpConsumer;
import app.card.Card;
import sound.SoundPlayer;
import table.chips.ChipLayoutCalculator;
import table.chips.ChipStackPositions;

/**
 * Builds timelines that drive a CardView's position, tilt, scale, alpha and level through binding
 * listeners. soundPlayer is read by the action classes.
 */
public class CardAnimations {

	/**
	 * Supplies every Animation2 used here; it is set only in the constructor and shared by all
	 * builders.
	 */
	private AnimationFactory animator;
	final SoundPlayer soundPlayer;

	public CardAnimations(AnimationFactory animFactory, SoundPlayer soundPlayer) {
		animator = animFactory;
		this.soundPlayer = soundPlayer;
	}

	/**
	 * Moves the card from the pot to its slot while scaling from the start scale up to 1.0. The
	 * visible flag picks the direction of the tilt toggle between PI and 0, and the compact flag,
	 * negated, goes to jitterSwing. buildPileReturnAnimation reuses this as its second stage.
	 */
	public AnimationTimeline buildDragAnimation(ChipLayoutCalculator potLayout, CardView card, Card cardVal,
			int seat, int slot) {
		boolean shrink = potLayout.isCompact(cardVal);
		boolean reverse = cardVal.isVisible();
		Point dest = potLayout.positionFor(cardVal, seat, slot);
		Point start = potLayout.potPosition();

		// Compact cards start at scale 0.35 and others at 1.0, and CardDropAction applies the same
		// value.
		float startScale = shrink ? 0.35F : 1.0F;
		// CardDropAction places the card at the same pot position the move starts from, with tilt
		// PI, full opacity and the new card value.
		AnimationTimeline timeline = new AnimationTimeline(
				new CardDropAction(this, card, potLayout, cardVal, startScale));

		timeline.addAnimation(animator.pointMove(start, dest), new PointPositionListener(card));

		timeline.addAnimation(animator.toggleFloat(reverse, (float) Math.PI, 0.0F), new TiltUpdater(card));

		timeline.addAnimation(animator.floatFade(startScale, 1.0F), new CardScaleBinding(card, potLayout));

		timeline.addAnimation(animator.jitterSwing(true, !shrink, seat), new CardAlphaBinding(card));

		return timeline;
	}

	/**
	 * When the layout reports isShown, start is replaced by end, so the move has zero length and
	 * scale runs from 1.0 to 1.0. Otherwise the card travels from the right-seat point and grows
	 * from 0.35 to 1.0.
	 */
	public AnimationTimeline buildDropAnimation(ChipLayoutCalculator potLayout, CardView card, Card cardVal,
			int seat, int slot) {
		boolean shadeFlag = potLayout.isCompact(cardVal);
		boolean direction = potLayout.isShown();
		Point start = potLayout.rightSeatPosition(seat, slot);
		Point end = potLayout.positionFor(cardVal, seat, slot);
		if (direction) {
			start = end;
		}
		float startScale = direction ? 1.0F : 0.35f;

		AnimationTimeline timeline =
				new AnimationTimeline(new CardRevealAction(this, card, start, cardVal, potLayout, startScale));

		timeline.addAnimation(animator.pointMove(start, end), new PointPositionListener(card));

		timeline.addAnimation(animator.toggleFloat(shadeFlag, (float) Math.PI, 0.0F), new TiltUpdater(card));

		timeline.addAnimation(animator.floatFade(startScale, 1.0F), new CardScaleBinding(card, potLayout));

		timeline.addAnimation(animator.jitterSwing(false, !shadeFlag, seat), new CardAlphaBinding(card));

		return timeline;
	}

	/**
	 * Takes the card from its slot through the right-seat point to the seat position. It reads the
	 * Card from the view itself, and the level curve runs 1.0, 0.5, 0.0.
	 */
	public AnimationTimeline buildReturnAnimation(ChipLayoutCalculator potLayout, CardView card,
			int seat, int slot) {
		Card cardObj = card.getCard();
		boolean shade = potLayout.isCompact(cardObj);
		boolean reverse = cardObj.isVisible();
		Point start = potLayout.positionFor(cardObj, seat, slot);
		Point mid = potLayout.rightSeatPosition(seat, slot);
		Point dest = potLayout.seatPosition(seat, slot);

		AnimationTimeline timeline = new AnimationTimeline();
		// HideCardAction runs once the timeline finishes and resets the view to the empty card
		// before hiding it.
		timeline.setOnFinished(new HideCardAction(this, card));

		timeline.addAnimation(animator.travelPoints(shade, start, mid, dest), new PointPositionListener(card));

		timeline.addAnimation(animator.slowToggle(reverse, 0.0F, (float) Math.PI), new TiltUpdater(card));

		double endScale = potLayout.chipScale(false);
		double startScale = potLayout.chipScale(shade);
		// The end scale is the unshaded chip scale relative to the current one. With
		// chipScale(true) 0.5 and chipScale(false) 1.0, a compact card gets 1.0 / 0.5 = 2.0. A
		// zero divisor gives Infinity or NaN, not an exception.
		float ratio = (float) (endScale / startScale);
		timeline.addAnimation(animator.slowToggleEnds(shade, 1.0F, ratio), new CardScaleBinding(card, potLayout));

		timeline.addAnimation(animator.animateSegment(true, seat), new CardAlphaBinding(card));

		timeline.addAnimation(animator.keyframeCurve(1.0F, 0.5F, 0.0F), new CardLevelBinding(card));

		return timeline;
	}

	/**
	 * Puts a hold of delay before anim; IdleListenerOne does nothing, so the sequence adds no side
	 * effect.
	 */
	public Animation buildDelayedSequence(long delay, Animation anim) {
		AnimationSequence seq = new AnimationSequence(new IdleListenerOne(this));
		seq.add(buildDelay(delay));
		seq.add(anim);
		return seq;
	}

	/**
	 * Runs a quick form of buildReturnAnimation, without its hide action, then a full
	 * buildDragAnimation for cardVal. The first stage uses the Card already in the view; the
	 * second uses cardVal.
	 */
	public Animation buildPileReturnAnimation(ChipLayoutCalculator potLayout, CardView card, Card cardVal,
			int seat, int slot) {
		Card cardObj = card.getCard();
		boolean shade = potLayout.isCompact(cardObj);
		boolean reverse = cardObj.isVisible();
		Point start = potLayout.positionFor(cardObj, seat, slot);
		Point mid = potLayout.rightSeatPosition(seat, slot);
		Point dest = potLayout.seatPosition(seat, slot);

		AnimationTimeline timeline = new AnimationTimeline();

		Animation2 anim = animator.quickTravel(shade, start, mid, dest);
		timeline.addAnimation(anim, new PointPositionListener(card));

		anim = animator.quickToggle(reverse, 0.0F, (float) Math.PI);
		timeline.addAnimation(anim, new TiltUpdater(card));

		// Here the unshaded chip scale is the end value directly, not divided by the current
		// scale.
		float endScale = (float) potLayout.chipScale(false);
		timeline.addAnimation(animator.quickToggleEnds(shade, 1.0F, endScale),
				new CardScaleBinding(card, potLayout));

		timeline.addAnimation(animator.animateSegmentQuick(true, seat), new CardAlphaBinding(card));

		timeline.addAnimation(animator.fadeBetween(1.0F, 0.5F), new CardLevelBinding(card));

		AnimationSequence seq = new AnimationSequence(new IdleListenerTwo(this));
		seq.add(timeline);
		seq.add(buildDragAnimation(potLayout, card, cardVal, seat, slot));
		return seq;
	}

	private AnimationTimeline buildDelay(long delayMs) {
		AnimationTimeline timeline = new AnimationTimeline();
		Animation2 anim = animator.hold(delayMs);
		timeline.addAnimation(anim, new NoOpConsumer());
		return timeline;
	}

	public AnimationTimeline buildFlipAnimation(CardView card, ChipLayoutCalculator potLayout, int seat, int slot) {
		Point end = potLayout.positionFor(card.getCard(), seat, slot);
		// Point.translate shifts end in place 30 pixels down, so start comes from a second
		// positionFor call instead of reusing end.
		end.translate(0, 30);

		Point start = potLayout.positionFor(card.getCard(), seat, slot);

		// CardSlideBackAction shades the card to 0.2, makes it transparent and parks it at the
		// lowered point that the move starts from.
		AnimationTimeline timeline = new AnimationTimeline(new CardSlideBackAction(this, card, end));

		Animation2 anim = animator.quickFade();
		timeline.addAnimation(anim, new CardLevelBinding(card));

		anim = animator.quickPointMove(end, start);
		timeline.addAnimation(anim, new PointPositionListener(card));

		return timeline;
	}

	public Animation buildSlideAnimation(CardView card, Point start, Point end) {
		AnimationTimeline timeline = new AnimationTimeline(new CardSlideAction(this, card, start));

		timeline.addAnimation(animator.linearPointMove(start, end, 400), new PointPositionListener(card));

		return timeline;
	}

	public Animation buildShadeAnimation(CardView card) {
		AnimationTimeline timeline = new AnimationTimeline();
		// Shade tweens from 0.0 to 0.5 over 350, inside the 0 to 1 range that setShade asserts.
		Animation2 fade = animator.tweenFloats(0.0F, 0.5F, 350);
		timeline.addAnimation(fade, new ShadeUpdater(this, card));
		return timeline;
	}

	/**
	 * Both flight points come from stackData, not potLogic. delay feeds the slide and both wedge
	 * sweeps, and DealSoundAction plays the deal sound.
	 */
	public AnimationTimeline buildDealAnimation(CardView card, int count, int delay,
			ChipStackPositions stackData, ChipLayoutCalculator potLogic) {
		AnimationTimeline timeline = new AnimationTimeline(new DealSoundAction(this));

		Point potPos = stackData.getPotPosition();
		Point seatPos = stackData.getChipPosition(count);
		Animation2 flight = animator.slideAlong(potPos, seatPos, delay);
		timeline.addAnimation(flight, new PointPositionListener(card));

		Animation2 opacity = animator.flashIn();
		timeline.addAnimation(opacity, new CardLevelBinding(card));

		Animation2 tilt = animator.wedgeSweep(delay);
		timeline.addAnimation(tilt, new TiltUpdater(card));

		Animation2 scale = animator.fadeIn();
		timeline.addAnimation(scale, new CardScaleBinding(card, potLogic));

		Animation2 lowAlpha = animator.reverseWedgeSweep(delay);
		timeline.addAnimation(lowAlpha, new CardAlphaBinding(card));

		return timeline;
	}

}
