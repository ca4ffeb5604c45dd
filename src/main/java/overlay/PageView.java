/*
 * Shows a single image label over a layout area and moves it, on request, to the position of one
 * of the layout's dealer-button widgets. The label's image comes from the first widget and is
 * never replaced; showPage only moves the label and makes it visible, and hidePage hides it.
 */
package overlay;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.table.seats.SeatLayout;
import app.tabs.keys.ImageWidget;

import java.awt.Rectangle;
import java.util.List;

import javax.swing.JPanel;

public class PageView extends BasePanel implements PageSwitcher
{

    private final JPanel         panel;

    private final List< ImageWidget > buttons;

    public PageView( ComponentBuilder configuration, SeatLayout spec )
    {
        super( configuration );

        ImageWidget back = spec.background;

        Rectangle bounds =
                new Rectangle( spec.getX(), spec.getY(), back.image.getWidth(), back.image.getHeight() );

        buttons = spec.dealerButtons;
        // An empty dealerButtons list makes get(0) throw, so the layout needs at least one entry.
        final ImageWidget content = buttons.get( 0 );
        this.panel = configuration.createImageLabelAt( content, content.position );
        panel.setVisible( false );
        add( panel );

        setBounds( bounds );

        setOpaque( false );
        setVisible( true );
    }

    public void showPage( int index )
    {
        // index must be within dealerButtons; VisibilityBinder passes a seat's index here.
        ImageWidget content = buttons.get( index );
        panel.setLocation( content.position );
        panel.setVisible( true );
    }

    public void hidePage()
    {
        panel.setVisible( false );
    }
}
