package app.table;

import java.awt.Point;

import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.ui.seat.PlayerSeatPane;
import ui.tags.TagGroup;

/**
 * Define methods to build and prepare seat UI components and 
 * seat UI component structures.
 */
public interface ViewFactory {
    /**
     * Build a seat component.
      
     * @return @see SeatComponent
     */
    public SeatComponent createSeat (
         PlayerSeatPane seatPane, ImageWidget imageWidget, TagGroup style,
         ComponentBuilder config, AnimationFactory ask
    );
     
    /**
     * Calculate the seat offset, in pixels.
     * @param dims Seat shape.
     * @return Seat offset. @see Point
     */
    public Point getSeatOffset ( DefaultShapeWidget dims );
}
