/*
 * Lays out the chips for an amount as tidy columns. splitStacks breaks the chip list into stacks,
 * and ChipPositions chooses each stack's order and place. Within a stack, each chip is drawn 2
 * units above the one before it. The result is one flat array in drawing order, stack by stack.
 */
package app.chips;

import app.gfx.ImageElement;
import app.gfx.Point2;
import app.i18n.Credits;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StackGridLayout implements ChipTargetProvider {

   private Map imageByChip;
   private ChipBreakdown breakdown;

   public StackGridLayout( Map _imageByChip ) {
      this( _imageByChip, new ChipBreakdown() );
   }

   public StackGridLayout( Map _imageByChip, ChipBreakdown breakdown ) {
      this.imageByChip = _imageByChip;
      this.breakdown = breakdown;
   }

   public ImageElement[] getTargets( Credits targetAmount ) {
      List chipStacks = stacksFor( targetAmount );
      int arrayLength = 0;
      int maxStackSize = 0;
      for( Iterator iterator = chipStacks.iterator(); iterator.hasNext(); ) {
         ChipHand hand = (ChipHand) iterator.next();
         int theLength = hand.getChips().length;
         arrayLength += theLength;
         maxStackSize = Math.max( maxStackSize, theLength );
      }
      // Starting every stack (maxStackSize - 1) * 2 lower lifts the tallest stack's top chip to
      // this offset's zero. For example, a tallest stack of 7 starts at y 12, and its seventh chip
      // lands at 0.
      Point2 stackOffset = new Point2( 0.0f, ( maxStackSize - 1 ) * 2);
      ImageElement[] layoutChips = new ImageElement[arrayLength];
      int arrayPosition = 0;
      // ref is the last stack index, passed to ChipPositions together with each loop index.
      int ref = chipStacks.size() - 1;
      for( int i = 0; i < chipStacks.size(); i++ ) {
         int index = ChipPositions.getIndex( i, ref );
         ChipHand _stack = (ChipHand) chipStacks.get( index );
         Point2 stackPosition = stackOffset.plus( ChipPositions.getPosition( i, ref ) );
         ChipId[] stack = _stack.getChips();
         for( int j = 0; j < stack.length; j++ ) {
            ImageElement layoutChip = imageFor( stack[j] )
                  .withPosition( stackPosition );
            stackPosition = new Point2( stackPosition.getX(), stackPosition.getY() - 2.0f );
            layoutChips[arrayPosition] = layoutChip;
            arrayPosition++;
         }
      }
      return layoutChips;
   }

   List stacksFor( Credits targetAmount ) {
      // At most 5 stacks of 7 chips, 35 in all, are packed; any more chips are spread over 5
      // stacks.
      return splitStacks( targetAmount, 5, 7 );
   }

   /**
    * Splits the chips for the given amount into stacks. When they do not fit into
    * stackCount stacks of stackHeight chips, they are spread evenly over stackCount stacks.
    *
    * @param stackCount  the number of stacks of chips.
    * @param stackHeight how high the stack of chips are allowed to go.
    * @return a group of stacks containing chip ids represented in targetAmount.
    */
   List splitStacks( Credits targetAmount, int stackCount, int stackHeight ) {
      List chipAmounts = breakdown.chipsFor( targetAmount );
      // Example: 16 chips give 3 stacks of 7, 7 and 2, while 38 chips give 5 stacks of 8, 8, 8, 7
      // and 7.
      if( chipAmounts.size() <= stackCount * stackHeight ) {
         return packIntoStacks( chipAmounts, stackCount, stackHeight );
      }
      else {
         return splitEvenly( chipAmounts, stackCount );
      }
   }

   private List packIntoStacks( List chipAmounts, int stackCount, int stackHeight ) {
      int chips = chipAmounts.size();
      assert chips <= stackCount * stackHeight : "Too many chips to fit in stack, " + chips + ">" + ( stackCount * stackHeight );
      // Rounds chips / stackHeight up; zero chips give no stacks.
      int gridAreaStacks = (chips / stackHeight) + ( (chips % stackHeight) > 0 ? 1 : 0);
      int chipAt = 0;
      List chipStacks = new ArrayList();
      for( int i = 0; i < gridAreaStacks; i++ ) {
         List newStack = new ArrayList();
         // Each stack takes the next consecutive run of the list. Since chipsFor lists the largest
         // denominations first, the first stack holds the largest chips.
         chipAt = i * stackHeight;
         int limit = Math.min( chipAt + stackHeight, chips );
         for( int j = chipAt; j < limit; j++ ) {
            newStack.add( chipAmounts.get( j ) );
         }
         chipStacks.add( new ChipHand( newStack ) );
      }
      return chipStacks;
   }

   private List splitEvenly( List chips, int stackCount ) {
      int chipsLength = chips.size();
      int chipsPerStack = chipsLength / stackCount;
      int extraChips = chipsLength % stackCount;
      List result = new ArrayList();
      int chipAt = 0;
      for( int i = 0; i < stackCount; i++ ) {
         ArrayList stack = new ArrayList();
         // The first extraChips stacks get one extra chip, so stack sizes differ by at most one.
         int stackAmount = chipsPerStack + (i < extraChips ? 1 : 0 );
         for( int j = chipAt; j < chipAt + stackAmount; j++ ) {
            stack.add( chips.get( j ) );
         }
         chipAt += stackAmount;
         result.add( new ChipHand( stack ) );
      }
      return result;
   }


   private ImageElement imageFor( ChipId id ) {
      return (ImageElement) imageByChip.get( id );
   }

}
