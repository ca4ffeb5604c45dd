/*
 * Holds, as raw maps keyed by Integer index, the positions, scales and source views for two groups
 * of chip piles, plus the chip image table. Each getter autoboxes the index and casts the result.
 * A missing index returns null, and a value of another type throws ClassCastException.
 */
package app.chips;

import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.ui.chips.ChipsView;

import java.util.Map;

/**
 * The counts come from the points maps only, so the sizes and sources maps must hold the same
 * keys, 0 to count - 1.
 */
public class LayoutData {

   private Map primaryPoints;
   private Map primarySizes;
   private Map secondaryPoints;
   private Map secondarySizes;
   private Map primarySources;
   private Map secondarySources;
   private Map images;

   public LayoutData( Map primaryPoints,
                           Map primarySizes,
                           Map secondaryPoints,
                           Map secondarySizes,
                           Map images,
                           Map primarySources,
                           Map secondarySources ) {
      // The caller's maps are stored by reference, so later changes to them show through the
      // getters.
      this.primaryPoints = primaryPoints;
      this.primarySizes = primarySizes;
      this.secondaryPoints = secondaryPoints;
      this.secondarySizes = secondarySizes;
      this.images = images;
      this.primarySources = primarySources;
      this.secondarySources = secondarySources;
   }

   public Map getImages() {
      return images;
   }

   public ClassificationPosition getSecondaryPoint( int i ) {
      return (ClassificationPosition) secondaryPoints.get( i );
   }

   public ClassificationScale getSecondarySize( int i ) {
      return (ClassificationScale) secondarySizes.get( i );
   }

   public ClassificationPosition getPrimaryPoint( int i ) {
      return (ClassificationPosition) primaryPoints.get( i );
   }

   public ClassificationScale getPrimarySize( int i ) {
      return (ClassificationScale) primarySizes.get( i );
   }

   public int getPrimaryCount() {
      return primaryPoints.size();
   }

   public int getSecondaryCount() {
      return secondaryPoints.size();
   }

   public ChipsView getPrimarySource( int i ) {
      return (ChipsView) primarySources.get( i );
   }

   public ChipsView getSecondarySource( int i ) {
      return (ChipsView) secondarySources.get( i );
   }

}
