/*
 * Builds the chip animations for a table by nesting the factory's timed primitives inside
 * sequences, groups and timelines, so each step of a sequence starts only after the one before it
 * ends. Point moves drive a ChipPositionCallback. Float tweens drive a ChipProgressCallback or a
 * SeatOpacityListener. Start and finish tasks place, show or hide the views, and each task
 * receives this animator as its owner. The public methods return the outermost animation without
 * running it, so the caller decides when and where it plays.
 */
package app.chips;

import app.animation.Action2;
import app.animation.Animation;
import app.animation.Animation2;
import app.animation.AnimationFactory;
import app.animation.AnimationGroup;
import app.animation.AnimationSequence;
import app.animation.AnimationTimeline;
import app.animation.NoOpConsumer;
import app.i18n.Credits;
import app.records.SeatIndex;
import sound.SoundPlayer;

import java.awt.Point;

/**
 * Stack animation configuration and control.
 *
 */
public class ChipAnimator2 {

   private final AnimationFactory animFactory;
   final SoundPlayer soundPlayer;

   public ChipAnimator2( AnimationFactory animFactory, SoundPlayer player ) {
      this.animFactory = animFactory;
      this.soundPlayer = player;
   }

   /**
    * Plays the flight over 400, then a hold of 300, then a 200 fade of the source view before it
    * is hidden. One AnimationSequence holds the three steps, so they run strictly in that order.
    */
   public Animation chipTransfer( Point fromPoint,
                                  ChipView fromView,
                                  Credits fromAmount,
                                  Point toPoint,
                                  ChipView toView,
                                  Credits toAmount ) {
      final AnimationSequence seq = new AnimationSequence();
      seq.add( chipFlight( fromPoint, fromView, fromAmount, toPoint, toView, toAmount ) );
      seq.add( delay( 300 ) );
      seq.add( settleStack( fromPoint, fromView ) );
      return seq;
   }

   /**
    * Wraps a factory hold in its own timeline with a NoOpConsumer, so a pause can take a slot in a
    * sequence like any other step.
    */
   private AnimationTimeline delay( long luence ) {
      final AnimationTimeline timeline = new AnimationTimeline();
      timeline.addAnimation( animFactory.hold( luence ), new NoOpConsumer() );
      return timeline;
   }

   /**
    * The 1-to-0 tween fades the source stack, and HidePlayerMove is the finish action, so the view
    * is hidden only after the tween has completed.
    */
   private AnimationTimeline settleStack( Point fromPoint, ChipView fromView ) {
      AnimationTimeline settle = new AnimationTimeline();
      final Animation2 settleAnimation = animFactory.tweenFloatsTimed( 1.0f, 0.0f, 200 );
      settle.addAnimation( settleAnimation, new ChipProgressCallback( fromView ) );
      settle.setOnFinished( new HidePlayerMove( this, fromView, fromPoint ) );
      return settle;
   }

   private AnimationTimeline chipFlight( Point fromPoint, ChipView fromView, Credits fromAmount, Point toPoint,
                                         ChipView toView, Credits toAmount ) {
      // ChipMoveTask runs when this timeline starts, before the 400 move, and it receives both
      // views, both amounts and the target point.
      final ChipMoveTask onStart = new ChipMoveTask( this, toView, toAmount, fromView, toPoint, fromAmount );
      AnimationTimeline timeline = new AnimationTimeline( onStart );
      Animation2 chipFlight = animFactory.timedPointMove( toPoint, fromPoint, 400 );
      timeline.addAnimation( chipFlight, new ChipPositionCallback( fromView ) );
      return timeline;
   }


   /**
    * Gathers the source stacks at the winner's position, then either shares the chips out
    * to the target stacks from the winner onwards or shows the winner's chips.
    *
    * @param sourceStacks  the stacks the chips are gathered from.
    * @param sourcePoints  the positions of the source stacks.
    * @param targetStacks  the stacks the chips go to.
    * @param targetPoints  the positions of the target stacks.
    * @param amounts       the amount for each target stack.
    * @param winner        the winning index
    * @param onFinished    at the end of the last transition
    * @return what to wait for if we want to synchronize for another action.
    */
   public Animation animateDistribution( ChipView[] sourceStacks,
                                         Point[] sourcePoints,
                                         ChipView[] targetStacks,
                                         Point[] targetPoints,
                                         Credits[] amounts,
                                         int winner,
                                         Action2 onFinished ) {
      // onFinished is attached to the outer sequence, so it runs after whichever branch below has
      // completed.
      AnimationSequence seq = new AnimationSequence( onFinished );
      seq.add( placeStacks( sourceStacks, sourcePoints, targetPoints, winner ) );
      // Example: with three amounts and winner 1, 3 > 2 holds, so the chips are shared out to
      // stacks 1 and 2. With winner 2, 3 > 3 is false, so only the winner's stack is revealed.
      if( hasExtraStacks( amounts.length, winner ) ) {
         AnimationTimeline shareChips = chainStackMoves( targetStacks, targetPoints, amounts, winner );
         seq.add( shareChips );
      }
      else {
         // Requires winner to be a valid index into both targetStacks and amounts.
         seq.add( revealChip( targetStacks[winner], amounts[winner] ) );
      }
      return seq;
   }

   /**
    * A timeline with only a start task and no animations, so its whole effect is whatever
    * ChipShowTask does with the view and amount.
    */
   private Animation revealChip( ChipView view, Credits amount ) {
      return new AnimationTimeline( new ChipShowTask( this, view, amount ) );
   }

   private boolean hasExtraStacks( int count, int winner ) {
      return count > (winner + 1 );
   }

   private AnimationTimeline chainStackMoves( ChipView[] targetStacks, Point[] targetPoints, Credits[] amounts, int winner ) {
      AnimationTimeline timeline = new AnimationTimeline( new SlideSeatsFromIndex( this,
                                                                                   winner,
                                                                                   amounts,
                                                                                   targetStacks,
                                                                                   targetPoints ) );
      // Starts at the winner itself, so the winner's own stack gets a move from its point to the
      // same point. Stacks before the winner get no animation here.
      for( int i = winner; i < amounts.length; i++ ) {
         ChipView selectedStack = targetStacks[i];
         // Each stack travels from the winner's point toward its own point, and its progress is
         // then tweened from 0 to 1 over 200.
         Animation2 gatherStack = animFactory.timedPointMove( targetPoints[winner], targetPoints[i], 400 );
         timeline.addAnimation( gatherStack, new ChipPositionCallback( selectedStack ) );
         timeline.addAnimation( animFactory.tweenFloatsTimed( 0.0f, 1.0f, 200 ), new ChipProgressCallback( selectedStack ) );
      }
      // ChipStaggerTask is the finish action, so it runs only after every move and tween in this
      // timeline is done.
      final ChipStaggerTask onFinished = new ChipStaggerTask( this, winner, amounts, targetStacks );
      timeline.setOnFinished( onFinished );
      return timeline;
   }

   /**
    * Raising and gathering sit in one AnimationGroup so they play together. Lowering is sequenced
    * after the group, so the stacks fade only once they have reached the winner's point.
    */
   private Animation placeStacks( ChipView[] sourceStacks, Point[] sourcePoints, Point[] targetPoints, int winner ) {
      AnimationSequence move = new AnimationSequence();
      AnimationGroup stackMotion = new AnimationGroup();
      stackMotion.add( raiseStacks( sourceStacks ) );
      stackMotion.add( gatherStacks( sourceStacks, sourcePoints, targetPoints[winner] ) );
      move.add( stackMotion );
      move.add( lowerStacks( sourceStacks ) );
      return move;
   }

   private AnimationTimeline raiseStacks( ChipView[] sourceStacks ) {
      AnimationTimeline raise = new AnimationTimeline();
      // A single Animation2 instance is registered once for every seat. lowerStacks, by contrast,
      // creates a fresh tween for each seat.
      final Animation2 raiseStacks = animFactory.tweenFloatsTimed( 0.0f, 1.0f, 400 );
      // Runs SeatIndex.count() times, so sourceStacks needs at least that many entries (and sourcePoints
      // too, in gatherStacks).
      for( int i = 0; i < SeatIndex.count(); i++ ) {
         ChipView sourceStack = sourceStacks[i];
         raise.addAnimation( raiseStacks, new SeatOpacityListener( this,
                                                                   sourceStack ) );
      }
      return raise;
   }

   private AnimationTimeline lowerStacks( ChipView[] sourceStacks ) {
      AnimationTimeline lower = new AnimationTimeline();
      for( int i = 0; i < SeatIndex.count(); i++ ) {
         ChipView sourceStack = sourceStacks[i];
         lower.addAnimation( animFactory.tweenFloatsTimed( 1.0f, 0.0f, 200 ), new ChipProgressCallback( sourceStack ) );
      }
      // HideAllSeats runs only after every seat's lowering tween has finished.
      final HideAllSeats onFinished = new HideAllSeats( this, sourceStacks );
      lower.setOnFinished( onFinished );
      return lower;
   }

   private AnimationTimeline gatherStacks( ChipView[] sourceStacks, Point[] sourcePoints, Point point ) {
      // SlideSeatsTask is the start task of this timeline and receives all source stacks and their
      // points.
      final SlideSeatsTask onStart = new SlideSeatsTask( this, sourceStacks, sourcePoints );
      AnimationTimeline gatherStacks = new AnimationTimeline( onStart );
      for( int i = 0; i < SeatIndex.count(); i++ ) {
         ChipView stackView = sourceStacks[i];
         Point sourcePoint = sourcePoints[i];
         Animation2 gather = animFactory.timedPointMove( sourcePoint, point, 400 );
         gatherStacks.addAnimation( gather,
                                    new ChipPositionCallback( stackView ) );
      }
      return gatherStacks;
   }

   /**
    * Places and shows the stack at the point with amountBet, holds for 2000, fades its progress
    * from 1 to 0 over 400, and hides it with WindowHider once the fade ends.
    */
   public Animation dismissStack( ChipView stackView, Point point, Credits amountBet ) {
      AnimationSequence sequence = new AnimationSequence();
      sequence.add( new AnimationTimeline( new PlaceAndShowSeat( this, stackView, point, amountBet ) ) );
      sequence.add( delay( 2000 ) );
      AnimationTimeline animation = new AnimationTimeline();
      animation.addAnimation( animFactory.tweenFloatsTimed( 1.0f, 0.0f, 400 ), new ChipProgressCallback( stackView ) );
      animation.setOnFinished( new WindowHider( this, stackView ) );
      sequence.add( animation );
      return sequence;
   }

}
