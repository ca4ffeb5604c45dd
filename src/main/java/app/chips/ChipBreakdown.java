/*
 * Splits a credit amount into chips greedily: it takes as many of each denomination as fit,
 * largest first, and throws if anything is left over. The default constructor uses the shared
 * ChipDenominations list, which is ordered largest to smallest.
 */
package app.chips;

import app.i18n.Credits;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChipBreakdown {

   private List chips;

   ChipBreakdown( List chips ) {
      // Rejects a null or empty list before storing it.
      validateChips( chips );
      this.chips = chips;
   }

   public ChipBreakdown() {
      this( ChipDenominations.getInstance().getDenominations() );
   }

   public ChipHand toStack( Credits amount ) {
      return new ChipHand( chipsFor( amount ) );
   }

   public List chipsFor( Credits amount ) {
      Credits current = new Credits( amount );
      List chipIds = new ArrayList();
      for( Iterator itty = chips.iterator(); itty.hasNext(); ) {
         Credits denomination = (Credits) itty.next();
         // Example with the default denominations and 130: 100 fits once, leaving 30; 25 fits
         // once, leaving 5; 5 fits once, leaving 0. The result is [100, 25, 5].
         long currentRem = current.divide( denomination );
         if( currentRem > 0 ) {
            for( int i = 0; i < currentRem; i++ ) {
               chipIds.add( denomination );
            }
            final Credits deducted = new Credits(
                denomination.getAmount() * currentRem, denomination.getType() );
            current = current.subtract( deducted );
         }
      }
      // A nonzero remainder means no denomination in the list could cover what was left.
      if( !current.isZero() ) {
         throw new IllegalArgumentException( "Cannot find solution for " + amount + " with existing chip system." );
      }
      return chipIds;
   }


   private boolean validateChips( List chips ) {
      if( chips == null ) {
         throw new IllegalArgumentException( "Available chip amount specification null." );
      }
      if( chips.size() == 0 ) {
         throw new IllegalArgumentException( "Available chips amount specification zero length array." );
      }
      Credits last = (Credits) chips.get( 0 );
      for( int i = 1; i < chips.size(); i++ ) {
         if( last.isAtMost( (Credits) chips.get( i ) ) ) {
            throw new IllegalArgumentException( "Available chips must be sorted largest -> smallest" );
         }
      }
      return true;
   }

}
