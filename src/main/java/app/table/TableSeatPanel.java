package app.table;

import javax.swing.JPanel;

import app.context.ComponentBuilder;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.TextWidget;

/**
 * Panel on a table seat used for displaying status text on a 
 * per seat basis.
 */
public class TableSeatPanel extends JPanel {

    private MessagePanel seatPanel;
    
    /**
     * Constructor.
     * @param shapeWidget Panel shape.
     * @param textWidget Text settings.
     * @param config Component builder.
     */
    public TableSeatPanel ( 
        DefaultShapeWidget shapeWidget, TextWidget textWidget,
        ComponentBuilder config
    ) {
        super ();
        // A null layout keeps the message panel at the explicit bounds set below.
        setLayout ( null );
   
        // The message panel fills the whole shape and stays hidden until showMessage is called.
        // After that its own timer hides it again.
        seatPanel = new MessagePanel ( this, shapeWidget, textWidget, config );
        seatPanel.setBounds ( 0, 0, shapeWidget.size.width, shapeWidget.size.height );
        seatPanel.setVisible ( false );
        add ( seatPanel );
        setOpaque ( false );
    }
    
    /**
     * Set and display a message.
     * 
     * @param message Display message.
     */
    public void showMessage ( String message ) {
        this.seatPanel.showMessage ( message );
    }
}
