/*
 * Builds a Swing panel from one of three kinds of background widget and lets it move between a
 * home position and an alternate position. setup stores the anchor widgets, then picks a layout by
 * the background's runtime type: a TournamentTableView or TableOptionsLayout gets a layered pane
 * with two expand buttons over stacked image labels, and an ImageWidget gets a single image with
 * no buttons. Clicking a button toggles the position, swaps which button is visible and fires a
 * "sideburn" property event; receiving such an event toggles without firing again. setZoom
 * recomputes the location for the current side from the zoom factor.
 */
package dialog;

import common.Assert;

import app.base.BasePanel;
import app.base.WindowHandle;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.graphics.GeometryConverter;
import app.layout.expand.ExpandLeftPanel;
import app.tabs.buttons.ImagePanel;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.table.options.TableOptionsLayout;
import ui.expand.ExpandRightPanel;
import ui.tournament.table.TournamentTableView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JButton;
import javax.swing.JLayeredPane;

public class CompositeDialog extends BasePanel
        implements ActionListener, PropertyChangeListener
{

    /**
     * Reacts to a "sideburn" event by toggling; unlike actionPerformed it fires nothing, so two
     * dialogs listening to each other do not pass the event back and forth.
     */
    public void propertyChange( PropertyChangeEvent evt )
    {
        if( evt.getPropertyName().equals( "sideburn" ) )
        {
            toggle();
        }
    }

    /**
     * button1 is the button shown while not flipped and button2 the one shown while flipped; which
     * expand button lands in which field depends on the Side given to layoutButtons.
     */
    private JButton  button1;
    private JButton  button2;
    /**
     * False at the home position, true at the alternate one; toggle keeps it in step with the
     * location and button visibility.
     */
    private boolean flipped;

    /**
     * startPoint anchors the home position and endPoint the alternate one; each is passed as the
     * middle point to TransitionMath.interpolatePoint.
     */
    private Point startPoint;
    private Point endPoint;

    private Component backgroundPanel;

    private Container buttonPane;

    /**
     * JLayeredPane draws higher layers in front, so the labels that layoutButtons puts on
     * buttonLayer sit behind the buttons on DEFAULT_LAYER (0).
     */
    private final static Integer backgroundLayer = -100;
    private final static Integer buttonLayer     = -200;

    /**
     * fromItem and toItem give the outer points for the home position; fromItem2 and toItem2 give
     * them for the alternate position.
     */
    private BaseWidget fromItem;
    private BaseWidget toItem;

    private BaseWidget fromItem2;
    private BaseWidget toItem2;

    /**
     * Created in setup, so setup must run before a listener is added or a button is clicked.
     */
    private PropertyChangeSupport changeSupport;

    public CompositeDialog( ComponentBuilder componentBuilder )
    {
        super( false, componentBuilder, new DefaultButtonFactory() );
    }

    public void setup(
            BaseWidget mainBackground, BaseWidget buttonOn,
            BaseWidget buttonOff, BaseWidget leftOffPoint,
            BaseWidget rightOnPoint, BaseWidget rightOffPoint )
    {

        changeSupport = new PropertyChangeSupport( this );

        this.fromItem = buttonOn;
        this.toItem = buttonOff;
        fromItem2 = rightOnPoint;
        toItem2 = rightOffPoint;
        // A null leftOffPoint leaves endPoint null; setupSingle later overwrites it with the
        // background's own position.
        endPoint = leftOffPoint == null ? null : leftOffPoint.position;

        // The branch depends on the runtime type: a TournamentTableView is laid out with the left
        // side active, a TableOptionsLayout with the right side active, and a plain ImageWidget as
        // a single image.
        if( mainBackground instanceof TournamentTableView )
        {
            setupLeft( ( TournamentTableView ) mainBackground );
        }
        else if( mainBackground instanceof TableOptionsLayout )
        {
            setupRight( ( TableOptionsLayout ) mainBackground );
        }
        else if( mainBackground instanceof ImageWidget )
        {
            setupSingle( ( ImageWidget ) mainBackground );
        }
        else
        {
            // Any other background type goes to Assert.fail, and none of the setup methods runs.
            Assert.fail( "strange composite dialog." );
        }

    }

    public void setupLeft( TournamentTableView background )
    {
        layoutButtons(
                background.position,
                background.expandLeftButton, background.expandRightButton,
                Side.LEFT, background.backgroundLeft,
                background.background
        );

        // Set after layoutButtons, which has already moved the dialog to this same position.
        startPoint = background.position;
    }

    public void setupRight( TableOptionsLayout background )
    {
        layoutButtons(
                background.position,
                background.expandLeftButton, background.expandRightButton,
                Side.RIGHT, background.backgroundRight,
                background.buttonBackground1, background.buttonBackground2,
                background.buttonBackground3,  background.buttonBackground4,
                background.buttonBackground5, background.background );

         startPoint = background.position;
    }

    public void setupSingle( ImageWidget mainBackground )
    {

        // Builds an image-only dialog: no buttons are created, so button1 and button2 stay unset,
        // and startPoint and endPoint both take the background's position.
        buttonPane = createLayerPane();
        // The label goes at (0,0) inside the pane because setBounds below moves the dialog itself
        // to the widget's position.
        final ImagePanel background = getComponentBuilder()
                .createImageLabelAt( mainBackground, new Point( 0, 0 ) );
        buttonPane.add( background, backgroundLayer );

        setBounds( GeometryConverter.imageRectangle( mainBackground.image, mainBackground.position ) );
        // Reads the bounds just set, so it must follow setBounds; the pane then covers the whole
        // dialog.
        buttonPane.setBounds( 0, 0, getBounds().width, getBounds().height );

        startPoint = mainBackground.position;
        endPoint = mainBackground.position;
    }

    private JLayeredPane createLayerPane()
    {
        JLayeredPane pane = new JLayeredPane();
        // With a null layout each child keeps the location and bounds given to it; the pane is
        // added to this panel before it is returned.
        pane.setLayout( null );
        add( pane );
        return pane;
    }

    private void layoutButtons(
            Point homePoint,
            ExpandLeftPanel leftButton, ExpandRightPanel rightButton, Side activeSide,
            ImageWidget ... argument )
    {
        // argument holds the image labels front to back. Each is added to buttonLayer at position
        // zorder, and position 0 is the front within a JLayeredPane layer, so the last argument
        // ends up at the back.
        buttonPane = createLayerPane();

        final JButton button1_ = getComponentBuilder().createImageButtonFrom( leftButton.expandLeft );
        button1_.setLocation( leftButton.position );

        buttonPane.add( button1_, JLayeredPane.DEFAULT_LAYER );
        button1_.addActionListener( this );

        final JButton button2_ = getComponentBuilder().createImageButtonFrom( rightButton.expandButton );
        button2_.setLocation( rightButton.position );

        buttonPane.add( button2_, JLayeredPane.DEFAULT_LAYER );
        button2_.addActionListener( this );

        // For Side.LEFT, button1 (shown first) is the right expand button and button2 the left
        // one; for Side.RIGHT it is the other way round.
        if( activeSide.equals( Side.LEFT ) )
        {
            this.button2 = button1_;
            this.button1 = button2_;
        }
        else
        {
            this.button2 = button2_;
            this.button1 = button1_;
        }

        // Only button1 is visible at the start, which matches flipped being false.
        button2.setVisible( false );

        int zorder = 0;
        for( ImageWidget label: argument )
        {
            final ImagePanel background =
                    getComponentBuilder().createImageLabelAt( label, label.position );
            buttonPane.add( background, buttonLayer, zorder++ );
            // Only the first label added is kept.
            if( backgroundPanel == null ) backgroundPanel = background;
        }

        // The pane is sized from its children before centerChildren runs, and the dialog copies
        // the pane's bounds afterwards, so these steps keep this order.
        buttonPane.setBounds(
                computeBounds( buttonPane ) );

        centerChildren( buttonPane );

        setBounds( buttonPane.getBounds() );
        // homePoint is the background's position, the same point later stored as startPoint.
        setLocation( homePoint );
    }

    public void addContent( WindowHandle window )
    {
        // Adds the window's container without a layer, so JLayeredPane uses the component's own
        // layer, which is DEFAULT_LAYER unless set; setup must have created buttonPane first.
        Container container = window.getContainer();
        buttonPane.add( container );
    }

    public void actionPerformed( ActionEvent ev )
    {
        toggle();
        // toggle has already flipped the flag, so !flipped is the old value; the two values always
        // differ, so PropertyChangeSupport does not drop the event.
        changeSupport.firePropertyChange( "sideburn", !flipped, flipped );
    }

    // Moves the dialog between its home and alternate position and swaps the visible expand button.
    private void toggle()
    {
        // Needs the buttons made by layoutButtons and, when leaving home, fromItem2, toItem2 and
        // endPoint; the value of hide2() is used as the interpolation factor.
        if( flipped )
        {
            setLocation( computeHomePoint( hide2() ) );
            flipped = false;
        }
        else
        {
            setLocation( computeAlternatePoint( hide2() ) );
            flipped = true;
        }
        button1.setVisible( !flipped );
        button2.setVisible( flipped );
        repaint();
    }

    @Override
    public void addPropertyChangeListener( PropertyChangeListener listener )
    {
        changeSupport.addPropertyChangeListener( listener );
    }

    private Point computeAlternatePoint( double z )
    {

        // All three must be set or this throws; with the four-argument CompositeHost constructor,
        // fromItem2 and toItem2 stay null.
        if( fromItem2 != null && toItem2 != null && endPoint != null )
        {
            return TransitionMath.interpolatePoint( fromItem2.position, endPoint, toItem2.position, z );
        }
        else
        {
            throw new RuntimeException( "Some point is not defined!" );
        }
    }

    private Point computeHomePoint( double z )
    {
        // Checks nothing, so setup must already have set fromItem, toItem and startPoint.
        return TransitionMath.interpolatePoint( fromItem.position, startPoint, toItem.position, z );
    }

    @Override
    public Container getContainer()
    {
        // Returns the dialog itself, so callers that show or hide the container act on this panel.
        return this;
    }

    @Override
    public void setZoom( double z )
    {
        // The superclass applies the zoom first; the location is then recomputed for the current
        // side with the same z.
        super.setZoom( z );
        if( flipped )
        {
            this.setLocation( computeAlternatePoint( z ) );
        }
        else
        {
            this.setLocation( computeHomePoint( z ) );
        }

    }
}
