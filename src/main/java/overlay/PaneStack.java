/*
 * Builds one layered pane per seat of a SeatLayout over the layout's background image, and shows
 * or hides those panes from a list of ItemRefs. Each pane is keyed by SeatIndex.ofIndex with the
 * seat's position in spec.seats, so the order of that list decides which SeatIndex each pane gets.
 * display makes the panes of listed seats visible and every other pane invisible, and addToPane
 * stacks more components on a seat's pane.
 */
package overlay;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.records.SeatIndex;
import app.table.seats.SeatLayout;
import app.tabs.buttons.ImagePanel;
import ui.seat.PlayerInfoView;

public class PaneStack extends BasePanel implements ListView
{
    private final Map< SeatIndex, JLayeredPane > panes = new HashMap<>();

    public PaneStack( ComponentBuilder componentBuilder, SeatLayout spec )
    {
        super( componentBuilder );

        BufferedImage image = spec.background.image;

        ImagePanel root = componentBuilder
                                  .createImagePanel( image, new Rectangle( spec.getX(), spec.getY(),
                                          image.getWidth(), image.getHeight() ) );
        add( root );

        int index = 0;
        // Every element must be a PlayerInfoView or the cast throws ClassCastException; the first
        // element gets SeatIndex.ofIndex(0), the next ofIndex(1), and so on.
        for( Object seat : spec.seats )
        {
            PlayerInfoView pf = (PlayerInfoView) seat;
            JLayeredPane pane = createPane( pf, componentBuilder );
            panes.put( SeatIndex.ofIndex( index++), pane );
            root.add( pane );
        }

        Rectangle bounds = computeExtent( this );

        setOpaque( false );
        setBounds( bounds );
    }

    private JLayeredPane createPane( PlayerInfoView pi, ComponentBuilder componentBuilder ) {
        BufferedImage image = pi.background.image;
        Dimension d = new Dimension( image.getWidth(), image.getHeight() );
        // The pane sits at the seat's position and takes the size of the seat's background image.
        Rectangle wholeFrame = new Rectangle( new Point( pi.position.x, pi.position.y ),  d );
        JLayeredPane pane = new JLayeredPane();
        pane.setBounds( wholeFrame );
        ImagePanel background = componentBuilder.createImagePanel( image, new Rectangle( new Point( 0,0 ), d ) );
        // Layer 0 is DEFAULT_LAYER, so anything added later on a higher layer draws over this
        // background.
        pane.add( background, 0 );
        return pane;
    }

    @Override
    public void display( List<ItemRef> refs )
    {
        // Copied into an ArrayList because a list from Arrays.asList has a fixed size and its
        // remove would throw.
        List< SeatIndex > seats = new ArrayList<>( Arrays.asList( SeatIndex.values() ) );

        for( ItemRef ref : refs )
        {
            final SeatIndex seat = ref.getSeat();
            // A seat without a pane gives null here and is skipped.
            final JLayeredPane panel = panes.get( seat );
            if( panel != null )
            {
                panel.setVisible( true );
            }
            // remove takes out only the first match, so a seat listed twice is just shown twice.
            // Example: refs for seats 0 and 2 show those two panes and hide all others; an empty
            // refs list hides every pane.
            seats.remove( seat );
        }

        // Panes of seats that are not listed get hidden.
        for( SeatIndex seat : seats )
        {
            final JLayeredPane panel = panes.get( seat );
            if( panel != null )
            {
                panel.setVisible( false );
            }
        }

    }

    public void addToPane( SeatIndex index, JComponent component, Integer layer )
    {
        // index must be one of the keys made in the constructor; otherwise pane is null and add
        // throws NullPointerException.
        final JLayeredPane pane = panes.get( index );
        pane.add( component, layer );

        // The pane is re-bounded after each addition so its extent follows the new component.
        final Rectangle bounds = computeExtent( pane );

        pane.setBounds( bounds );
    }
}
