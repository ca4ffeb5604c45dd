/*
 * Label that paints its own text, splitting on newlines and shrinking each line to fit its share
 * of the height and the width less 6 px. setText and both setBounds overloads replace the TextNode
 * with updated copies, which painting then reads.
 */
package app.table;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.StringTokenizer;

import javax.swing.JLabel;

import app.gfx.Rect;
import app.gfx.TextNode;
import app.gfx.TextRenderer;
import common.Assert;
import textrender.NullTextRenderer;

public class WrappedTextLabel extends JLabel {
    
    private TextNode textGraphics;

    public WrappedTextLabel ( TextNode textGraphics ) {
        super ();
        Assert.requireTrue ( 
            textGraphics != null,
            "This component is not designed to work with a null text graphics"
        );
        this.textGraphics = textGraphics;
        setForeground ( textGraphics.getTextColor () );
        setText ( this.textGraphics.getText () );
        setFont ( this.textGraphics.getStyle ().getFont ().getFont () );
    }

    public void setText ( String text ) {
        if (
            text == null ||
            ( text.equals ( getText () ))
        ) {
            return;
        }
        this.textGraphics = this.textGraphics.withText ( text );
        super.setText ( text );
    }
    
    public void setBounds ( int x, int y, int w, int h ) {
        updateGraphics ( x, y, w, h );
        super.setBounds ( x, y, w, h );
    }
        
    public void setBounds ( Rectangle r ) {
        updateGraphics ( r.x, r.y, r.width, r.height );
        super.setBounds ( r );
    }
    
    private void updateGraphics ( int x, int y, int w, int h ) {
        // Node bounds stay at origin 0,0 with the new size, since painting uses component-local
        // coordinates.
        this.textGraphics = this.textGraphics.withBounds ( 
           0, 0, w, h 
        );        
    }
    
    /**
     * Paint text in a scaled rectangle of set alpha.
     * 
     * @param g Graphics context.
     */
    protected void paintComponent ( Graphics g ) {
        // Working on a copy keeps the alpha, hints and scaling out of the caller's Graphics.
        Graphics2D g2 = ( Graphics2D ) g.create ();
        TextRenderer.applyQualityHints ( g2 );
        TextRenderer.setAlpha ( g2, this.textGraphics.getOpacity () );
        // Render text in each line of the rectangle        
        String text = this.textGraphics.getText ();
        // After this check the text holds a non-whitespace character, hence at least one token, so
        // the division by delimiters below is never by zero.
        if (
            text == null || 
            text.trim ().length () < 1
        ) {
            g2.dispose ();
            return;
        }
    
        // Text layout
        StringTokenizer tokens = new StringTokenizer ( text, "\n" );
        final int delimiters = tokens.countTokens ();
        int index = 0;
        double maxWidth = (double) ( getWidth () - 6 );
        // Each line gets an equal share by integer division, so height 50 with 3 lines gives 16.
        double h = (double) ( getHeight () / delimiters );
        while ( tokens.hasMoreTokens () ) {
            String subString = tokens.nextToken ();
            double rW = TextRenderer.measureWidth ( 
                subString, g2, getFont ()
            );
            double eH = TextRenderer.measureAscent ( 
                subString, g2, getFont ()
            );
            // Scale factors only shrink: with width 106 the limit is 100, so a 200 px line gets
            // 0.5 and an 80 px line stays at 1.0.
            double sW = Math.min ( 1.0, ( maxWidth / rW ) );
            double sH = Math.min ( 1.0, ( h / eH ) );
            // Lines step down by their ascent, not by h, and the bounds are drawn after scaling,
            // so they are scaled too.
            long y = computeOffset ( index, eH ); 
            Rect bounds = new Rect ( 0, (int) y, getWidth (), (int) h );
            AffineTransform init = g2.getTransform ();
            g2.scale ( sW, sH );
            TextRenderer.drawAligned ( 
                g2, bounds, subString, 
                this.textGraphics.getStyle ().getFont (),
                this.textGraphics.getTextColor (), 
                this.textGraphics.getOutlineColor (),
                this.textGraphics.getStyle ().getAlign (), false, 0,
                new NullTextRenderer ()
            );
            // Restoring the saved transform stops one line's scale compounding with the next.
            g2.setTransform ( init );
            ++index;
        }
        g2.dispose ();
    }
    
    // Vertical offset of the given text line
    static long computeOffset ( 
        int index, double lineHeight 
    ) {
        // The offset is 1 plus index times line height, truncated; index 2 with height 12.5 gives
        // 1 + 25 = 26.
        long offset = 1L;
        offset += (long) ( ( index * lineHeight ) ); 
        return offset;        
    }
}
