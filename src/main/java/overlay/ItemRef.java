/*
 * Immutable record of one listed entry: an index, a label, a seated SeatIndex, a Credits value and
 * an enabled flag. PaneStack.display uses each ref's seat to decide which seat panes stay visible.
 */
package overlay;

import app.i18n.Credits;
import app.records.SeatIndex;

public class ItemRef {
    private final int         index;
    private final SeatIndex   seat;
    private final String      label;
    private final Credits     credits;
    private final boolean     enabled;

    public ItemRef( int index, String label, SeatIndex seat,
                    Credits credits, boolean enabled )
    {
        // These asserts run only when the JVM enables assertions; otherwise a null or unseated
        // seat is stored without a check.
        assert( seat != null );
        assert( seat.isSeated() );

        this.index   = index;
        this.label   = label;
        this.seat    = seat;
        this.credits = credits;
        this.enabled = enabled;
    }

    public SeatIndex getSeat() {
        return seat;
    }

    public String getLabel() {
        return label;
    }

    public Credits getCredits() {
        return credits;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Equality and hash use only index. Two refs with the same index but a different seat, label
     * or credits are equal.
     */
    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
        {
            return true;
        }
        // Comparing classes exactly means an instance of a subclass never equals a plain ItemRef.
        if( obj == null || getClass() != obj.getClass() )
        {
            return false;
        }
        ItemRef ref = ( ItemRef ) obj;
        return index == ref.index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
