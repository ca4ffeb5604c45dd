package app.chips;

import app.gfx.Dimension2;
import app.gfx.ImageElement;
import app.gfx.Point2;
import app.i18n.Credits;

import java.util.Map;

/**
 * Lays out the chips for an amount as a loose pile. The breakdown turns the amount into chip ids,
 * each chip gets a random offset inside a 50 by 24 box, and the whole pile is shifted so its
 * smallest x and y are zero.
 */
public class RandomStackLayout implements ChipTargetProvider {

   private Map imageByChip;
   private ChipBreakdown breakdown;

   public RandomStackLayout( Map _chipImages ) {
      this( _chipImages, new ChipBreakdown() );
   }

   public RandomStackLayout( Map _chipImages, ChipBreakdown breakdown ) {
      this.imageByChip = _chipImages;
      this.breakdown = breakdown;
   }

   public ImageElement[] getTargets( Credits targetAmount ) {
      ChipId[] chips = breakdown.toStack( targetAmount ).getChips();
      ImageElement[] layoutChips = new ImageElement[chips.length];
      Point2[] positions = new Point2[chips.length];
      final Dimension2 chipSize = new Dimension2( 50, 24 );
      int minX = Integer.MAX_VALUE;
      int minY = Integer.MAX_VALUE;
      for( int i = 0; i < chips.length; i++ ) {
         Point2 point = randomOffset( i, chipSize, imageFor( chips[i] ).getSize() );
         minX = Math.min( minX, point.getRoundedX() );
         minY = Math.min( minY, point.getRoundedY() );
         positions[i] = point;
      }
      // After the shift, the leftmost and topmost chip sits at 0. When the breakdown yields no
      // chips, the loops never run and an empty array is returned.
      Point2 offset = new Point2( -minX, -minY );
      for( int i = 0; i < positions.length; i++ ) {
         layoutChips[i] = imageFor( chips[i] ).withPosition( positions[i].plus( offset ));
      }
      return layoutChips;
   }

   private Point2 randomOffset( int iteration, Dimension2 bounds, Dimension2 imageBounds ) {
      // distance is 0 for the first chip, 0.5 for the second and about 0.67 for the third. So the
      // first chip sits centred horizontally at y 0, and later chips scatter wider. For the second
      // chip, x falls between 37.5% and 62.5% of the width gap, and y falls within the top half of
      // the height gap.
      final double distance = 1.0d - 1.0d / (iteration + 1.0d);
      final double widthGap = bounds.getWidth() - imageBounds.getWidth();
      final double heightGap = bounds.getHeight() - imageBounds.getHeight();
      final double plusOrMinusY = Math.random();
      final double plusOrMinusX = Math.random();
      final int x = (int) (widthGap * (0.5d + (plusOrMinusX - 0.5d) * distance * distance));
      final int y = (int) (heightGap * ((1.0 - plusOrMinusY) * distance));
      return new Point2( x, y );
   }

   private ImageElement imageFor( ChipId id ) {
      return (ImageElement) imageByChip.get( id );
   }

}
