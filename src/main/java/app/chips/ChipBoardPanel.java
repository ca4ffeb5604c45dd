/*
 * Hosts a table's chip piles as child views and turns table events into animations. applyLayout
 * creates one stack for each primary entry, one for each secondary entry and one lead stack, all
 * placed from the LayoutData. It must run before any other method, because the arrays, the layout
 * and the overlay are only set there. The public methods choose stacks by player or winner index
 * and pass them to the ChipAnimator overlay, which is built from the two groups' points. setZoom
 * resizes the panel and every stack and refreshes the overlay points from the same layout data.
 */
package app.chips;

import app.animation.AnimationRunner;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.GeometryConverter;
import app.graphics.LayoutConstants;
import app.i18n.Credits;
import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.ui.chips.ChipsView;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class ChipBoardPanel extends BasePanel {

   /**
    * Indexed like the layout's primary entries; winner indexes select from this array.
    */
   private ChipView[] primaryStacks;
   /**
    * Indexed by player; placements, moves and distributions start from this array.
    */
   private ChipView[] secondaryStacks;
   private ChipView leadStack;
   private ChipAnimator overlay;
   private ChipAnimator2 animator;
   private final AnimationRunner runner;
   /**
    * Kept so that zoom changes and point refreshes are recomputed from the table coordinates
    * rather than from the current component bounds.
    */
   private LayoutData layout5;

   public ChipBoardPanel( ComponentBuilder componentBuilder, ChipAnimator2 animator, AnimationRunner runner ) {
      super( false, componentBuilder, new DefaultButtonFactory() );
      this.animator = animator;
      this.runner = runner;
   }

   public void applyLayout( LayoutData layoutData ) {
      this.layout5 = layoutData;
      setBounds( LayoutConstants.WINDOW_BOUNDS_ALT );

      // Set up primary chip piles.
      primaryStacks = new ChipView[layoutData.getPrimaryCount()];
      // One RandomStackLayout serves every primary stack. The primary stacks take their ChipsView
      // from getSecondarySource.
      RandomStackLayout randomChips = new RandomStackLayout( layoutData.getImages() );
      for( int i = 0; i < primaryStacks.length; i++ ) {
         primaryStacks[i] = createStack( layoutData.getPrimaryPoint( i ), layoutData.getPrimarySize( i ),
                                         layoutData.getSecondarySource( i ), randomChips );
         add( primaryStacks[i] );
      }

      // Set up secondary chip piles.
      secondaryStacks = new ChipView[layoutData.getSecondaryCount()];
      // Secondary stacks use the grid layout as their main provider and also receive the random
      // layout as the second one.
      StackGridLayout stackedChips = new StackGridLayout( layoutData.getImages() );
      for( int i = 0; i < secondaryStacks.length; i++ ) {
         secondaryStacks[i] = createStackOn( layoutData.getSecondaryPoint( i ),
                                             layoutData.getSecondarySize( i ),
                                             layoutData.getPrimarySource( i ),
                                             stackedChips, randomChips );
         add( secondaryStacks[i] );
      }

      // Lead chip pile, at the first secondary position
      leadStack = createStack( layoutData.getSecondaryPoint( 0 ),
                               layoutData.getSecondarySize( 0 ),
                               layoutData.getPrimarySource( 0 ),
                               stackedChips );
      add( leadStack );

      // Needs layout5, which is assigned at the start of this method.
      overlay = createOverlay();
   }

   private ChipView createStack( ClassificationPosition tableCoords,
                                 ClassificationScale scale,
                                 ChipsView chipsView,
                                 ChipTargetProvider targetProvider ) {
      // Passes null as the second provider, so stacks made this way have only one.
      return createStackOn( tableCoords, scale, chipsView, targetProvider, null );
   }

   private ChipView createStackOn( ClassificationPosition tableCoords,
                                   ClassificationScale scale,
                                   ChipsView chipsView,
                                   ChipTargetProvider targetProvider,
                                   ChipTargetProvider randomChips ) {
      final ChipView theStack = new ChipView( chipsView, targetProvider, randomChips, getComponentBuilder() );
      // Bounds are first computed at zoom 1; setZoom recomputes them later.
      theStack.setBounds( stackBounds( tableCoords, scale, chipsView, 1 ) );
      return theStack;
   }

   private ChipAnimator createOverlay() {
      // The overlay's moves start from the secondary points and end at the primary points. Both
      // are computed at the factor that hide2() returns.
      Point[] start = secondaryPoints();
      Point[] end = primaryPoints();
      return new ChipAnimator( start, end, animator, runner );
   }

   public void placeChip( int player, Credits amount ) {
      ChipView stack = secondaryStacks[player];
      overlay.animateChip( player, stack, amount );
   }

   public void distributeChips( Credits[] results, int winner ) {
      overlay.startDistribution( secondaryStacks, primaryStacks, results, winner );
   }

   public void showChips( Credits[] results ) {
      overlay.showChips( results, primaryStacks );
   }

   /**
    * Moves from the player's secondary stack to the winner's primary stack. playerId must
    * therefore index secondaryStacks, and winner must index primaryStacks.
    */
   public void moveChip( int playerId, Credits bi0, int winner, Credits total ) {
      ChipView bi0View = secondaryStacks[playerId];
      ChipView totalView = primaryStacks[winner];
      overlay.transferChip( playerId, bi0View, bi0, winner, totalView, total );
   }

   public void dropChip( int player, Credits money ) {
      // Always uses the lead stack, whatever the player index.
      overlay.dismissChip( leadStack, player, money );
   }

   public void updatePositions() {
      // Resets the overlay's chips using fresh secondary points and both stack arrays.
      // updateLayout, by contrast, only replaces the points.
      overlay.resetChips( secondaryPoints(), secondaryStacks, primaryStacks );
   }

   public void updateLayout() {
      overlay.setPoints( secondaryPoints(), primaryPoints() );
   }

   @Override
   public void setZoom( double zoomFactor ) {
      super.setZoom( zoomFactor );
      // The overlay points are refreshed before the stacks are resized. Both are derived from
      // layout5 rather than from component bounds, so this order does not change the result.
      updateLayout();
      scaleBounds( zoomFactor );
      scaleSecondaryStacks( zoomFactor );
      scalePrimaryStacks( zoomFactor );
   }

   private void scaleBounds( double zoomFactor ) {
      // For example, a base width of 1000 at zoom 1.5 becomes 1500, and the int cast truncates any
      // fraction.
      setBounds( 0, 0,
                 (int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * zoomFactor),
                 (int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * zoomFactor) );
   }

   private void scalePrimaryStacks( double zoomFactor ) {
      for( int i = 0; i < primaryStacks.length; i++ ) {
         scaleStack( layout5.getPrimaryPoint( i ), layout5.getPrimarySize( i ),
                     layout5.getSecondarySource( i ), primaryStacks[i], zoomFactor );
      }
   }

   private void scaleSecondaryStacks( double zoomFactor ) {
      for( int i = 0; i < secondaryStacks.length; i++ ) {
         scaleStack( layout5.getSecondaryPoint( i ), layout5.getSecondarySize( i ),
                     layout5.getPrimarySource( i ), secondaryStacks[i], zoomFactor );
      }
   }

   private void scaleStack( ClassificationPosition position, ClassificationScale size, ChipsView view,
                            ChipView chipView, double zoomFactor ) {
      chipView.setBounds( stackBounds( position, size, view, zoomFactor ) );
      // The bounds and the stack's own drawing scale use the same scaleAt(zoomFactor) value.
      chipView.setScale( size.scaleAt( zoomFactor ) );
   }

   private Point[] secondaryPoints() {
      // Recomputed from layout5 on every call, so the points follow the factor hide2() returns at
      // that moment.
      final Point[] _overlayStarts = new Point[layout5.getSecondaryCount()];
      ClassificationPosition tableCoords;
      ClassificationScale scale;
      for( int i = 0; i < _overlayStarts.length; i++ ) {
         tableCoords = layout5.getSecondaryPoint( i );
         scale = layout5.getSecondarySize( i );
         ChipsView view = layout5.getPrimarySource( i );
         _overlayStarts[i] = stackBounds( tableCoords, scale, view, hide2() ).getLocation();
      }
      return _overlayStarts;
   }

   private Point[] primaryPoints() {
      final Point[] _overlayEnds = new Point[layout5.getPrimaryCount()];
      ClassificationPosition tableCoords;
      ClassificationScale scale;
      for( int i = 0; i < _overlayEnds.length; i++ ) {
         tableCoords = layout5.getPrimaryPoint( i );
         scale = layout5.getPrimarySize( i );
         ChipsView view = layout5.getSecondarySource( i );
         _overlayEnds[i] = stackBounds( tableCoords, scale, view, hide2() ).getLocation();
      }
      return _overlayEnds;
   }

   private Rectangle stackBounds( ClassificationPosition tableCoords, ClassificationScale scale,
                                  ChipsView view, double zoomFactor ) {
      Point chipStack = stackLocation( tableCoords, scale, view, zoomFactor );
      Dimension size = stackSize( scale, view, zoomFactor );
      // Every box is made 200 high by extending it upward. For example, a content height of 60
      // gives a slack of 140, so y moves up by 140 and the height becomes 200. The bottom edge
      // therefore stays at location y + 60. A content height above 200 gives a negative slack,
      // which trims the box to 200 from the top.
      final int slack = 200 - size.height;
      return new Rectangle( chipStack.x, chipStack.y- slack, size.width, size.height +slack );
   }

   Point stackLocation( ClassificationPosition coordinates, ClassificationScale chipScale,
                        ChipsView primaryView, double zoomFactor ) {
      final double scale = chipScale.scaleAt( zoomFactor );
      Point viewOffset = GeometryConverter.minPoint( primaryView.amount.position, primaryView.chips.position );
      // Only the y part of the view offset is scaled; the x part is added unscaled.
      Point offset = new Point( viewOffset.x, (int) (viewOffset.y * scale) );
      Point stackLocation = coordinates.positionAt( zoomFactor );
      stackLocation.translate( offset.x, offset.y );
      return stackLocation;
   }

   Dimension stackSize( ClassificationScale chipScale, ChipsView view, double zoomFactor ) {
      final double scale = chipScale.scaleAt( zoomFactor );
      Point viewOffset = GeometryConverter.minPoint( view.amount.position, view.chips.position );
      int narrowestWidth = view.amount.size.width;
      int amountWidth = (int) (view.chips.image.getWidth( null ) * scale);
      int amountHeight = (int) (( view.chips.position.y - viewOffset.y * scale )
                                + view.chips.image.getHeight( null ) * scale);
      int textHeight = (int) (( view.amount.position.y - viewOffset.y * scale )
                              + view.amount.size.height);
      // The width is the larger of the amount label's unscaled width and the scaled chip image
      // width. The height is the larger of the chip image's bottom and the label's bottom, each
      // measured from the scaled offset.
      int width = Math.max( narrowestWidth, amountWidth );
      int height = Math.max( amountHeight, textHeight );
      return new Dimension( width, height );
   }

   public void release() {
      // Stops the runner passed in at construction; the builder hands the same runner to every
      // panel it builds.
      runner.stop();
   }

}
