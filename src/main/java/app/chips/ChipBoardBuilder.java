/*
 * Builds a ChipBoardPanel for one of two table layouts. For each index it reads a position and a
 * scale from three variants of the model (small, medium and large) and packs them into
 * ClassificationPosition and ClassificationScale values. Two groups of index-keyed maps are
 * filled, one for each kind of chip pile, together with the ChipsView that each pile is drawn
 * from. These maps and the chip image table go into a LayoutData, and a new panel is laid out from
 * it. The normal and plates layouts differ only in which model lists they read.
 */
package app.chips;

import app.animation.AnimationRunner;
import app.context.ComponentBuilder;
import app.gfx.ImageElement;
import app.tabs.keys.ImageWidget;
import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.menu.model.TableLayout;
import app.table2.TableLayoutFactory;
import app.ui.chips.ChipsView;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

public class ChipBoardBuilder extends TableLayoutFactory {

   private TableLayout model;
   private ComponentBuilder viewContext;
   private ChipAnimator2 animator;
   private AnimationRunner runner;

   public ChipBoardBuilder( TableLayout model,
                            ComponentBuilder viewContext,
                            ChipAnimator2 animator,
                            AnimationRunner runner ) {
      this.model = model;
      this.viewContext = viewContext;
      this.animator = animator;
      this.runner = runner;
   }

   @Override
   protected ChipBoardPanel createNormalLayout() {
      // Keys are the loop index from 0 upward, which LayoutData later looks up with get(i) and
      // counts with size().
      Map<Integer, ClassificationPosition> primaryPoints = new HashMap<Integer, ClassificationPosition>();
      Map<Integer, ClassificationScale> primarySizes = new HashMap<Integer, ClassificationScale>();
      Map<Integer, ChipsView> primarySources = new HashMap<Integer, ChipsView>();
      // model.pots sets the count, so smallTable.userInterface and largeTable.userInterface must
      // have at least as many entries, or get(i) throws IndexOutOfBoundsException.
      for( int i = 0; i < model.pots.size(); i++ ) {
         Point smallPosition = model.smallTable.userInterface.get( i ).position;
         Point potPosition = model.pots.get( i ).position;
         Point largePosition = model.largeTable.userInterface.get( i ).position;
         // The medium slot of each triple comes from the pot itself, and the small and large slots
         // come from the entries at the same index in the small and large tables.
         ClassificationPosition point = new ClassificationPosition( smallPosition,
                                                                    potPosition,
                                                                    largePosition );
         primaryPoints.put( i, point );
         double smallScale = model.smallTable.userInterface.get( i ).scale;
         double medScale = model.pots.get( i ).scale;
         double largeScale = model.largeTable.userInterface.get( i ).scale;
         ClassificationScale size = new ClassificationScale( smallScale, medScale, largeScale );
         primarySizes.put( i, size );
         primarySources.put( i, model.pots.get( i ) );
      }
      Map<Integer, ClassificationPosition> secondaryPoints = new HashMap<Integer, ClassificationPosition>();
      Map<Integer, ClassificationScale> secondarySizes = new HashMap<Integer, ClassificationScale>();
      Map<Integer, ChipsView> sources = new HashMap<Integer, ChipsView>();
      // Same pattern for the second group, counted by userChipPiles and paired with the
      // tableCenter entries of the small and large tables.
      for( int i = 0; i < model.userChipPiles.size(); i++ ) {
         Point smallUI = model.smallTable.tableCenter.get( i ).position;
         Point userPosition = model.userChipPiles.get( i ).position;
         Point largeUI = model.largeTable.tableCenter.get( i ).position;
         ClassificationPosition point = new ClassificationPosition( smallUI,
                                                                    userPosition,
                                                                    largeUI );
         secondaryPoints.put( i, point );
         double smallScale = model.smallTable.tableCenter.get( i ).scale;
         double medScale = model.userChipPiles.get( i ).scale;
         double largeScale = model.largeTable.tableCenter.get( i ).scale;
         ClassificationScale size = new ClassificationScale( smallScale, medScale, largeScale );
         secondarySizes.put( i, size );
         sources.put( i, model.userChipPiles.get( i ) );
      }
      // The argument order matters. This loop's views go into LayoutData's primarySources
      // parameter, and the first loop's views go into secondarySources. As a result,
      // getSecondarySource(i) returns the pot view and getPrimarySource(i) returns the user pile
      // view.
      LayoutData data = new LayoutData( primaryPoints, primarySizes, secondaryPoints, secondarySizes, chipImages(), sources,
                                        primarySources );
      return buildPanel( data );
   }

   @Override
   protected ChipBoardPanel createPlatesLayout() {
      Map<Integer, ClassificationPosition> primaryPoints = new HashMap<Integer, ClassificationPosition>();
      Map<Integer, ClassificationScale> primarySizes = new HashMap<Integer, ClassificationScale>();
      Map<Integer, ChipsView> primarySources = new HashMap<Integer, ChipsView>();
      // Here the count comes from platesTable.playerCards, so platesTableSmall and
      // platesTableLarge need at least as many playerCards entries.
      for( int i = 0; i < model.platesTable.playerCards.size(); i++ ) {
         Point smallPosition = model.platesTableSmall.playerCards.get( i ).position;
         Point potPosition = model.platesTable.playerCards.get( i ).position;
         Point largePosition = model.platesTableLarge.playerCards.get( i ).position;
         ClassificationPosition point = new ClassificationPosition( smallPosition,
                                                                    potPosition,
                                                                    largePosition );
         primaryPoints.put( i, point );
         double smallScale = model.platesTableSmall.playerCards.get( i ).scale;
         double medScale = model.platesTable.playerCards.get( i ).scale;
         double largeScale = model.platesTableLarge.playerCards.get( i ).scale;
         ClassificationScale size = new ClassificationScale( smallScale, medScale, largeScale );
         primarySizes.put( i, size );
         primarySources.put( i, model.platesTable.playerCards.get( i ) );
      }
      Map<Integer, ClassificationPosition> secondaryPoints = new HashMap<Integer, ClassificationPosition>();
      Map<Integer, ClassificationScale> secondarySizes = new HashMap<Integer, ClassificationScale>();
      Map<Integer, ChipsView> sources = new HashMap<Integer, ChipsView>();
      // Counted by platesTable.communityCards, with the small and large plates tables read at the
      // same indexes.
      for( int i = 0; i < model.platesTable.communityCards.size(); i++ ) {
         Point smallUI = model.platesTableSmall.communityCards.get( i ).position;
         Point userPosition = model.platesTable.communityCards.get( i ).position;
         Point largeUI = model.platesTableLarge.communityCards.get( i ).position;
         ClassificationPosition point = new ClassificationPosition( smallUI,
                                                                    userPosition,
                                                                    largeUI );
         secondaryPoints.put( i, point );
         double smallScale = model.platesTableSmall.communityCards.get( i ).scale;
         double medScale = model.platesTable.communityCards.get( i ).scale;
         double largeScale = model.platesTableLarge.communityCards.get( i ).scale;
         ClassificationScale size = new ClassificationScale( smallScale, medScale, largeScale );
         secondarySizes.put( i, size );
         sources.put( i, model.platesTable.communityCards.get( i ) );
      }
      // The two source maps are placed the same way as in the normal layout, so the panel reads
      // both layouts identically.
      LayoutData data = new LayoutData( primaryPoints, primarySizes, secondaryPoints, secondarySizes, chipImages(), sources,
                                        primarySources );
      return buildPanel( data );
   }

   /**
    * applyLayout has to run before the panel is returned, because the panel's stack arrays, layout
    * data and overlay are only set there.
    */
   private ChipBoardPanel buildPanel( LayoutData data ) {
      ChipBoardPanel panel = new ChipBoardPanel( viewContext, animator, runner );
      panel.applyLayout( data );
      return panel;
   }


   /**
    * Casts the model entry to ImageWidget, so an entry of another kind at that index throws
    * ClassCastException. The widget is then converted through the context's layout.
    */
   private ImageElement chipImage( int id ) {
      return viewContext.getLayout().toModelBox( (ImageWidget) model.chipImages.get( id ));
   }

   /**
    * The keys are the ChipId values that ChipDenominations assigns to each denomination, so the
    * stack layouts find their images here by chip id. A missing id would make their lookups return
    * null. The model index for each id is fixed by this table and does not follow id order, so
    * editing one entry changes which picture that denomination shows.
    */
   private Map chipImages() {
      Map _chipImages = new HashMap();
      _chipImages.put( ChipId.CHIP_1, chipImage( 0 ) );
      _chipImages.put( ChipId.CHIP_2, chipImage( 1 ) );
      _chipImages.put( ChipId.CHIP_3, chipImage( 2 ) );
      _chipImages.put( ChipId.CHIP_4, chipImage( 3 ) );
      _chipImages.put( ChipId.CHIP_5, chipImage( 10 ) );
      _chipImages.put( ChipId.CHIP_6, chipImage( 7 ) );
      _chipImages.put( ChipId.CHIP_7, chipImage( 4 ) );
      _chipImages.put( ChipId.CHIP_8, chipImage( 11 ) );
      _chipImages.put( ChipId.CHIP_9, chipImage( 8 ) );
      _chipImages.put( ChipId.CHIP_10, chipImage( 5 ) );
      _chipImages.put( ChipId.CHIP_11, chipImage( 9 ) );
      _chipImages.put( ChipId.CHIP_12, chipImage( 6 ) );
      return _chipImages;
   }

}
