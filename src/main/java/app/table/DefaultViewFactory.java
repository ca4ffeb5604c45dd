/*
 * Chooses the seat component and a per-game pixel offset for seats; every seat it builds is a
 * ButtonOverlayPanel, whatever pane or widget is passed.
 */
package app.table;

import java.awt.Point;

import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.ui.seat.PlayerSeatPane;
import game.rules.GameType;
import ui.tags.TagGroup;

/**
 * A default seat builder that provides implementations that satisfy the 
 * requirements of {@link SeatComponent}.
 */
public class DefaultViewFactory implements ViewFactory {

    // Implementation detail
    private GameType level;

    /**
     * Constructor.
     * 
     * @param level Game type.
     */
    
    public DefaultViewFactory (GameType level) {
        this.level = level;
    }

    // Implements ViewFactory
    public SeatComponent createSeat ( 
        PlayerSeatPane seatPane, 
        ImageWidget imageWidget, 
        TagGroup style, 
        ComponentBuilder config, 
        AnimationFactory ask 
    ) {
        return new ButtonOverlayPanel ( 
            seatPane, imageWidget, style, config, ask 
        );
    }
    
    // Implements ViewFactory
    public Point getSeatOffset ( DefaultShapeWidget widget ) {
        int desiredX = 4;
        int desiredY = -4;
        
        // Offsets start at (4, -4). The Omaha variants give (6, -4), five-card draw gives (-1,
        // -4), both seven-card stud variants give (9, -4), and any other game type, including
        // null, keeps (4, -4). Y never changes.
        boolean isOmaha = ( 
            level == GameType.OMAHA_HI || level == GameType.OMAHA_HI_LO
        );
        if ( isOmaha ) {
            desiredX += 2;
        } else {
            boolean is5Draw = ( level == GameType.FIVE_CARD_DRAW );
            if ( is5Draw ) {
                desiredX -= 5;
            } else {
               boolean is7Stud = ( 
                    level == GameType.SEVEN_CARD_STUD || 
                    level == GameType.SEVEN_CARD_STUD_HI_LO
                );
                if ( is7Stud ) {
                    desiredX += 5;
                }
            }
        }
        return new Point ( desiredX, desiredY );
    }
}
