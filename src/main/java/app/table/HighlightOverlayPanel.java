/*
 * Seat overlay whose state panels are flat colour fills drawn at runtime from the builder's shape
 * settings instead of images. buildLayout creates them, all using the highlight shape's fill
 * colour, and createImage renders each into an ARGB image with a translucent border. The alternate
 * bounds are the same as the primary bounds.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.border.LineBorder;

import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.gfx.TextRenderer;
import app.graphics.GeometryConverter;
import app.tabs.buttons.ImagePanel;
import app.tabs.keys.ImageWidget;
import app.ui.seat.PlayerSeatPane;
import ui.tags.TagGroup;

public class HighlightOverlayPanel extends OverlayPanel {

    /**
     * Constructor.
     */
    public HighlightOverlayPanel (
        PlayerSeatPane seatPane, ImageWidget imageWidget, 
        TagGroup style, ComponentBuilder config, AnimationFactory ask
    ) {
        super ( seatPane, imageWidget, style, config, ask );
    }
    
    // Implements OverlayPanel
    protected void buildLayout () {
        // Background panels
        idlePanel = new ImagePanel ();
        // Like idlePanel, this is an empty image panel; only the hover, triangle and highlight
        // panels get drawn fills.
        titleBarIdlePanel = new ImagePanel ();
        Color edgeColour = config.highlightShape.lineColor;
        Color fillColour = config.highlightShape.fillColor;
        // The two hover panels fill at 0.5 alpha, while the triangle and highlight panels below
        // pass 0.0 and differ from them mainly by border colour.
        float alpha = 0.5f;
        hoverPanel = createImage ( edgeColour, fillColour, alpha, true );
        titleBarHoverPanel = createImage ( edgeColour, fillColour, alpha, false );
        Color altEdgeColour = config.sideShape.lineColor;
        hoverTrianglePanel = createImage ( 
            altEdgeColour, fillColour, 0.0f, true 
        );
        idleTrianglePanel = createImage ( 
            altEdgeColour, fillColour, 0.0f, false 
        );        
        highlightPanel = createImage (
            config.bottomShape.lineColor, fillColour, 0.0f, true
        );        
    }    
    
    // Implements OverlayPanel
    protected Rectangle computeAltBounds ( 
        Rectangle bounds, Point location 
    ) {
        return computeBounds ( bounds, location );
    }            
    
    /**
     * Create an image component.
     * 
     * @param edgeColour Edge colour.
     * @param fillColour Panel colour.
     * @param alpha Alpha setting.
     * @param centreV TRUE if centre-aligned vertically.
     * @return Image panel.
     */
    private ImagePanel createImage (
        Color edgeColour, Color fillColour, float alpha, boolean centreV
    ) {
        // Every panel is sized from the highlight shape, whatever colours are passed. With centreV
        // the rectangle moves up by its height and doubles, so y 40, height 20 becomes y 20,
        // height 40, spanning from one height above the original top to the original bottom.
        Rectangle bounds = GeometryConverter.shapeRectangle (
            config.highlightShape
        );
        if ( centreV ) {
            bounds.translate ( 0, -bounds.height );
            bounds.height *= 2;
        }
        BufferedImage img = new BufferedImage (
            bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB
        );
        // The graphics context is disposed once the fill is drawn; the image keeps the pixels.
        Graphics2D g = (Graphics2D) img.getGraphics ();
        TextRenderer.applyQualityHints ( g );
        g.setStroke ( new BasicStroke ( 1.0f ));
        TextRenderer.setAlpha ( g, alpha );
        g.setColor ( fillColour );
        g.fillRect ( 0, 0, bounds.width, bounds.height );
        g.dispose ();
        
        // Create panel
        ImagePanel imagePanel = new ImagePanel ( img );
        imagePanel.setBounds ( bounds );
        // The border uses the edge colour at alpha 127 of 255, independent of the fill alpha.
        imagePanel.setBorder ( new LineBorder (
            new Color (
                edgeColour.getRed (), edgeColour.getGreen (),
                edgeColour.getBlue (), 127
            )
        ) );
        
        imagePanel.setVisible ( false );
        return imagePanel;
    }  
}
