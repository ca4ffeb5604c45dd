/*
 * Seat overlay whose state panels are image buttons taken from the component builder's widget
 * definitions. buildLayout fills the inherited panel fields, each created hidden, and
 * computeAltBounds supplies the secondary bounds.
 */
package app.table;

import java.awt.Point;
import java.awt.Rectangle;

import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.tabs.buttons.ImagePanel;
import app.tabs.keys.ImageWidget;
import app.ui.seat.PlayerSeatPane;
import ui.tags.TagGroup;

public class ButtonOverlayPanel extends OverlayPanel {

    /**
     * Constructor.
     */
    public ButtonOverlayPanel (
        PlayerSeatPane seatPane, ImageWidget imageWidget, TagGroup style, 
        ComponentBuilder config, AnimationFactory ask
    ) {
        super ( seatPane, imageWidget, style, config, ask );
    }

    // Implements OverlayPanel
    protected void buildLayout () {
        // Background panels
        idlePanel = createButton ( config.idleButton );
        titleBarIdlePanel = createButton ( config.idleAltButton );
        hoverPanel = createButton ( config.leftButton );
        titleBarHoverPanel = createButton ( config.rightButton );
        hoverTrianglePanel = createButton ( config.sideButton );
        idleTrianglePanel = createButton ( config.sideAltButton );
        highlightPanel = createButton ( config.bottomButton );
    }

    // Implements OverlayPanel
    protected Rectangle computeAltBounds ( 
        Rectangle bounds, Point location 
    ) {
        // Starts 3 px below the top of bounds and ends at location.y; bounds (10, 20, 100, 50)
        // with location.y 60 gives (10, 23, 100, 37). A location.y above bounds.y + 3 gives a
        // negative height.
        return new Rectangle (
            bounds.x, bounds.y + 3, 
            bounds.width, ( location.y - ( bounds.y + 3 ))
        );
    }
    
    /**
     * Create an button component.
     * 
     * @param widget button definition.
     * @return Image panel.
     */
    private ImagePanel createButton (
        ImageWidget widget
    ) {
        ImagePanel imagePanel = new ImagePanel ( widget.image );
        imagePanel.setMode ( ImagePanel.MODE_SCALE_HORIZONTALLY );
        // Size comes from the image's own dimensions, read with a null observer; the horizontal
        // scale mode sets how the image fills a different width.
        imagePanel.setBounds (
            widget.getX(), widget.getY(), 
            widget.image.getWidth ( null ),
            widget.image.getHeight ( null )
        );
        // Every button panel starts hidden, so none shows right after buildLayout.
        imagePanel.setVisible ( false );
        return imagePanel;
    }  
}
