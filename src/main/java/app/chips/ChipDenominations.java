package app.chips;

import app.i18n.Credits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single shared table of the twelve chip denominations and their chip ids.
 */
public class ChipDenominations {

   /**
    * Lookups with a fresh Credits need Credits to define equals and hashCode by value.
    */
   private final Map chipByValue = new HashMap();
   private List sortedValues;

   /**
    * Created eagerly when the class loads, so the denominations are ready before first use.
    */
   private static final ChipDenominations instance = new ChipDenominations();

   private ChipDenominations() {
      loadDenominations();
   }

   /**
    * Resets the chip denominations to the standard set.
    */
   public void loadDenominations() {
      // Clears and refills the map, then replaces sortedValues with a new list. Lists returned
      // earlier by getDenominations still show the old values.
      chipByValue.clear();
      chipByValue.put( new Credits( 1L ), ChipId.CHIP_1 );
      chipByValue.put( new Credits( 5L ), ChipId.CHIP_2 );
      chipByValue.put( new Credits( 25L ), ChipId.CHIP_3 );
      chipByValue.put( new Credits( 100L ), ChipId.CHIP_4 );

      chipByValue.put( new Credits( 500L ), ChipId.CHIP_5 );
      chipByValue.put( new Credits( 2500L ), ChipId.CHIP_6 );
      chipByValue.put( new Credits( 10000L ), ChipId.CHIP_7 );
      chipByValue.put( new Credits( 50000L ), ChipId.CHIP_8 );

      chipByValue.put( new Credits( 250000L ), ChipId.CHIP_9 );
      chipByValue.put( new Credits( 1000000L ), ChipId.CHIP_10 );
      chipByValue.put( new Credits( 2500000L ), ChipId.CHIP_11 );
      chipByValue.put( new Credits( 10000000L ), ChipId.CHIP_12 );
      sortedValues = sortDescending( chipByValue.keySet() );
   }


   /**
    * Looks up the chip for a denomination value.
    *
    * @param value a denomination value
    * @return the correlating chip, or null if the value is not a denomination
    */
   public ChipId chipFor( Credits value ) {
      return (ChipId) chipByValue.get( value );
   }

   /**
    * Reveals all the denominations back to the caller. Order is largest -> smallest
    *
    * @return an unmodifiable list of Credits ordered by amount
    */
   public List getDenominations() {
      // Largest first, the order ChipBreakdown requires; its default constructor reads this list
      // once.
      return Collections.unmodifiableList( sortedValues );
   }

   public static ChipDenominations getInstance() {
      return instance;
   }

   private List sortDescending( Set chipValues ) {
      ArrayList list = new ArrayList( chipValues );
      // reverseOrder needs Credits to be Comparable; otherwise sorting throws ClassCastException.
      Collections.sort( list, Collections.reverseOrder() );
      return list;
   }

}
