/*
 * Timed message box for a seat. showMessage either swaps the text of a message already showing or
 * starts a ResizeAnimator with a TextUpdateCallback, and a one-shot 5 second timer hides the panel
 * and clears the text. The panel paints its own translucent fill and border under a text pane
 * inset 4 px on each side.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.Timer;

import app.context.ComponentBuilder;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.TextWidget;

class MessagePanel extends JPanel implements ActionListener {

    private Color backgroundColor;
    private Color borderColor;
    
    // Implementation detail
    Timer timer;
    
    // Implementation detail
    private ResizeAnimator messageQueue;
    
    // Implementation detail
    JTextPane textPane;
    
    // Implementation detail
    final TableSeatPanel owner;
    
    public MessagePanel ( 
        TableSeatPanel owner, DefaultShapeWidget shapeWidget, TextWidget textWidget,
        ComponentBuilder config
    ) {
        super ();
        this.owner = owner;
        
        setLayout ( null );
        setOpaque ( false );
        
        // Graphics
        backgroundColor = new Color (
            shapeWidget.fillColor.getRed (), shapeWidget.fillColor.getGreen (), shapeWidget.fillColor.getBlue (), 
            Math.round ( shapeWidget.alpha * 255 )
        );
        // Background alpha comes from the shape's alpha, so 0.5 rounds to 128; the border is fixed
        // at 0.75, which rounds to 191.
        borderColor = new Color (
            shapeWidget.lineColor.getRed (), shapeWidget.lineColor.getGreen (), shapeWidget.lineColor.getBlue (), 
            Math.round ( 0.75f * 255 )
        );
        
        // Initialise text pane
        textPane = config.createTextPane ( textWidget);
        // A 4 px inset on every side makes the text area 8 px smaller than the shape in each
        // dimension.
        textPane.setBounds ( 4, 4, shapeWidget.size.width - 8, shapeWidget.size.height - 8 );
        add ( textPane );
        
        // Text visibility timer
        Rectangle r = new Rectangle ( 0, 0, shapeWidget.size.width, shapeWidget.size.height );
        // Non-repeating, so each run fires actionPerformed once; restart in showMessage extends
        // the display by another full 5000 ms.
        timer = new Timer ( 5000, this );
        timer.setRepeats ( false );
        messageQueue = new ResizeAnimator ( this.owner, this, r );
    }
    
    /**
     * Set and display text.
     * 
     * @param text Text to set and display.
     */
    public void showMessage ( String text ) {
        // A running timer means a message is already showing, so the text is replaced without
        // running the resize animation again.
        if (
            timer.isRunning ()
        ) {
            // Update text only
            textPane.setText ( text );
            timer.restart ();
        } else {
            // Size and show text
            messageQueue.start ( new TextUpdateCallback ( 
                this, text
            ));
        }
    }
    
    public void paint ( Graphics g ) {
        Graphics2D g2 = ( Graphics2D ) g;
        g2.setColor ( backgroundColor );
        // Arc sizes of 0 give square corners. Fill and border are drawn before super.paint so the
        // text pane paints on top, and the border uses width - 1 and height - 1 to stay inside the
        // component.
        g2.fillRoundRect (
            0, 0, getWidth (), getHeight (), 0, 0
        );
        g2.setColor ( borderColor );
        g2.drawRoundRect (
            0, 0, getWidth () - 1, getHeight () - 1, 0, 0
        );
        super.paint ( g );
    }

    /* Hide the status text panel when finished displaying text. */
    public void actionPerformed ( ActionEvent e ) {
        this.setVisible ( false );
        // Reset text
        textPane.setText ( "" );
    }
}
