/*
 * Table view that owns one seat view per entry in the layout's seat list and routes index-based
 * calls to them. Construction builds every seat hidden and places it at zoom 1.0; setZoom later
 * resizes the panel and repositions and rescales each seat. highlightSeat drives a blink with two
 * Swing timers, and applySetting either writes a setting at once or queues a flush task on the
 * animation runner.
 */
package app.table;

import java.util.List;

import javax.swing.Timer;

import app.animation.Animation;
import app.animation.AnimationFactory;
import app.animation.AnimationRunner;
import app.animation.Job;
import app.base.ActionHandler;
import app.base.BasePanel;
import app.base.Observer;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.layout3.ViewSeatIndex;
import app.records.SeatIndex;
import app.settings.entries.SettingEntry;
import app.settings.entries.SettingFlushTask;
import app.tabs.keys.ImageWidget;
import app.ui.seat.PlayerSeatPane;
import ui.tags.TagGroup;

public class TablePanel extends BasePanel {
   
	/**
     * The table seat panels.
     */
    SeatView [] seats;
    
    /**
     * The external notification handler.
     */
    ActionHandler seatListener;
    
    private TableLayout tableModel;
    
    // Implementation detail
    private ViewFactory seatFactory;
    
    // Implementation detail
    private AnimationRunner eventBus;
    
    // Implementation object
    Observer viewListener;
    
    /**
     * Constructor.
     * 
     * @param builder Builds decorations for the component.
     * @param seatBuilder Builds seat components.
     * @param eventBus Process animation tasks.
     */
    public TablePanel ( 
    	TableLayout model, ComponentBuilder builder,
        ViewFactory seatBuilder, 
        AnimationFactory animationBuilder,
        AnimationRunner eventBus
    ) {
        super ( false, builder, new DefaultButtonFactory () );
        // Default observer, so viewListener has a value before setViewListener is called.
        this.viewListener = new NullViewListener ( this );
        this.tableModel = model;
        this.seatFactory = seatBuilder;
        this.eventBus = eventBus;
        // Must come last: buildSeats reads tableModel and createSeat uses seatFactory, so both
        // need assigning first.
        buildSeats ( animationBuilder );
    }
    
    public void setViewListener ( Observer viewListener ) {
    	this.viewListener = viewListener;
    }
    
    public void setSeatListener ( ActionHandler handler ) {
    	// Listeners are added on every call, so calling this twice gives each seat two mouse
    	// listeners and two click listeners. Each listener captures its seat index, and the click
    	// listener captures the handler passed now, not later changes to seatListener.
    	this.seatListener = handler;
    	for ( int i = 0; i < seats.length; i++ ) {
            seats [ i ].addMouseListener ( new SeatMouseListener ( this, i ));
    		seats [ i ].addActionListener ( new PlayerNotesClickListener ( i, seatListener ));
    	}
    }
    
    /**
     * Construct seat panels and add to this component.
     */
    private void buildSeats ( AnimationFactory animationBuilder ) {
        // Default size (during construction)
        setBounds ( LayoutConstants.WINDOW_BOUNDS_ALT );

        // Build using the game specifier
        List seatDimensions = tableModel.getSeats ();
        // The array length equals the layout's seat count; every index method below throws
        // ArrayIndexOutOfBoundsException for an index outside it.
        seats = new SeatView [ seatDimensions.size () ];
        for ( int i = 0; i < seats.length; i++ ) {
        	// Each entry of the layout's seat list must be a PlayerSeatPane, or the cast throws.
        	SeatComponent seat = createSeat ( 
                ( PlayerSeatPane ) seatDimensions.get ( i ),
                tableModel.getSeatLayout (), tableModel.getStyle (), animationBuilder
            );
            // Placed at zoom 1.0; setZoom later moves seats for other values.
            seat.setLocation ( tableModel.getOffset ( 1.0, i ) );
            seats [ i ] = seat;
            add ( seat );
        }
    }
    
    /**
     * The setters down to setSeatStatus each forward to one seat method, not always the same-named
     * one: setSeatAway calls setSittingOut, setSeatSittingOut calls setAway, setSeatActive calls
     * setButtonVisible, setSeatNickname calls setCardText, setSeatChips calls setPotText,
     * setSeatAction calls setNickname, and setSeatPot calls setChipText.
     */
    public void setSeatName ( int index, String name ) {
    	seats [ index ].setTitle ( name );
    }
    
    public void setSeatTitle ( int index, String title ) {
    	seats [ index ].setSubtitle ( title );
    }
    
    public void setSeatBetFlag ( int index, boolean betFlag ) {
    	seats [ index ].setActive ( betFlag );
    }
    
    public void setSeatHighlight ( int index, boolean highlight ) {
    	seats [ index ].setHighlighted ( highlight );
    }
    
    public void setSeatVisible ( int index, boolean visible ) {
    	seats [ index ].setVisible ( visible );
    }
    
    public void setSeatAway ( int index, boolean away ) {
    	seats [ index ].setSittingOut ( away );
    }
    
    public void setSeatSittingOut ( int index, boolean sittingOut ) {
    	seats [ index ].setAway ( sittingOut );
    }
    
    public void clearSeat ( int index ) {
    	seats [ index ].clear ();
    }
    
    public void setSeatStack ( int index, long stack, long highCard ) {
    	seats [ index ].setStack ( stack, highCard );
    }
    
    public void setSeatActive ( int index, boolean active ) {
    	seats [ index ].setButtonVisible ( active );
    }
    
    public void setSeatCard ( int index, int playCount, boolean good ) {
    	seats [ index ].setFlag ( playCount, good );
    }
    
    public void setSeatNickname ( int index, String nickname ) {
    	seats [ index ].setCardText ( nickname );
    }
    
    public void setSeatChips ( int index, String stackText ) {
        seats [ index ].setPotText ( stackText );
    }
    
    public void setSeatAction ( int index, String action ) {
    	seats [ index ].setNickname ( action );
    }
    /**
     * @param index Seat index to pertain to.
     * @param timer Text content.
     */
    public void setSeatTimer ( int index, String timer ) {
    	seats [ index ].setActivityText ( timer );
    }
    
    public void setSeatPot ( int index, String pot ) {
    	seats [ index ].setChipText ( pot );
    }
    
    public void setSeatStatus ( int index, String status ) {
    	seats [ index ].setStatusText ( status );
    }

    private SeatComponent createSeat ( 
    	PlayerSeatPane cd, ImageWidget it, TagGroup style,
        AnimationFactory animationBuilder 
    ) {
    	SeatComponent result = this.seatFactory.createSeat (
            cd, it, style, getComponentBuilder (),
            animationBuilder
        );
        // Seats start hidden; setSeatVisible makes one visible.
        result.setVisible ( false );
        return result;
    }
    
    /**
     * Clear all seats. */
    public void resetSeats () {
        SeatView [] all = seats; SeatView s = null;
        for ( int i = 0, count = all.length; i < count; i++ ) {
            s = all[i];
        	s.reset ();
        }
    }
    
    public void resetSeat ( int index ) {
    	seats [ index ].reset ();
    }
    
    /**
     * Hide the specified seat and show all others, then blink the
     * specified seat.
     * 
     * @param seatIndex Seat index.
     */
    public void highlightSeat ( int seatIndex ) {
        // The target seat is hidden and every other seat shown; the blink then drives the target
        // seat's alpha.
        for ( int i = 0; i < seats.length; i++ ) {
            if ( i == seatIndex ) {
                seats [ i ].hideSeat ();
            } else {
                seats [ i ].showSeat ();
            }
        }
        
        // Repeats every 70 ms until the stop timer fires, about 57 ticks over 4 seconds. Each call
        // creates new timers, so a second call within 4 seconds for the same seat runs two blinks
        // at once.
        Timer blinkTimer = new Timer ( 70, 
                new BlinkAnimation ( this, seatIndex ));
        blinkTimer.start ();
        
        // Stop blinking after 4 seconds
        Timer timer = new Timer ( 
            2000 * 2, new SeatTimerAction ( this, seatIndex, blinkTimer )
        );
        // Single shot: SeatTimerAction fires once at 4000 ms, shows and starts the seat, and stops
        // the blink timer.
        timer.setRepeats ( false );
        timer.start ();
    }

    public void setZoom ( double value ) {
        // Zoom is stored first, then the panel is resized and seats are repositioned and rescaled
        // for the same value before one repaint.
        super.setZoom ( value );
        resizeToScale ( value );
        layoutSeats ( value );
        repaint ();
    }
    
    /**
     * Resize the panel to match the scaling value.
     * @param value Scaling value.
     */
    private void resizeToScale ( double value ) {
        // Sizes are truncated toward zero, so a 1000 px width gives 750 at 0.75 and 333 at 0.333.
        setBounds (
            0, 0, (int) (( double ) LayoutConstants.WINDOW_BOUNDS_ALT.width * value ),
            (int) (( double ) LayoutConstants.WINDOW_BOUNDS_ALT.height * value )
        );
    }

    /**
     * Set seat positions at a new scaling value.
     * @param zoomLevel Current scaling value.
     */
    private void layoutSeats ( double zoomLevel ) {
        for ( int i = 0; i < seats.length; i++ ) {
        	seats [ i ].setLocation ( tableModel.getOffset ( zoomLevel, i ) );
            double size = tableModel.getScale ( zoomLevel, i );
        	seats [ i ].setScale ( size );
        }
    }
    
    /**
     * Clear every seat index. */
    public void loadSeats () {
        // Clears seats by each SeatIndex constant's index, which must lie within the seats array;
        // seats not named by any constant are left as they are.
        SeatIndex [] indices = SeatIndex.values ();
        for ( int n = 0, count = indices.length; n < count; n++ ) {
            SeatIndex i = indices[n];
            this.clearSeat ( i.getIndex () );
        }
    }
    
    public void setActiveSeat ( ViewSeatIndex seat ) {
    	// The chosen seat is highlighted before the rest are unhighlighted; its index must be in
    	// range, or this first access throws.
    	seats [ seat.getIndex () ].highlight ();
        for ( int i = 0; i < seats.length; i++ ) {
        	if ( i != seat.getIndex () ) {
        		seats [ i ].unhighlight ();
        	}
        }
    }
    
    public void stopSeats () {
        for (SeatView view : seats)
        {
            view.unhighlight();
        }
    }
    
    public void setAllPlayerInfo ( String client, String server ) {
        for (SeatView view : seats)
        {
            view.setPlayerInfo( client, server );
        }
    }
    
    public void applySetting ( SettingEntry entry ) {
        // Persistent entries are queued as a SettingFlushTask on the animation runner under
        // Job.DEFAULT; others are written to this panel at once, on the calling thread.
        if ( entry.isPersistent () ) {
            sendRequest ( new SettingFlushTask (
                    this, entry
            ));
        } else {
            entry.write ( this );
        }
    }

    private void sendRequest ( Animation req ) {
        eventBus.playInQueue ( Job.DEFAULT, req );
    }
}
