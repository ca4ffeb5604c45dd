package overlay;

import app.i18n.Credits;
import app.records.SeatIndex;

/**
 * Immutable reference to an item bound to a seated position.
 */
public class ItemRef {
    private final int         index;
    private final SeatIndex   itemId;
    private final String      label;
    private final Credits     mode;
    private final boolean     enabled;

    public ItemRef( int index, String label, SeatIndex itemId,
                    Credits mode, boolean enabled )
    {
        // These checks run only with assertions enabled; otherwise a null or unseated id is
        // stored.
        assert( itemId != null );
        assert( itemId.isSeated() );

        this.index   = index;
        this.label   = label;
        this.itemId  = itemId;
        this.mode    = mode;
        this.enabled = enabled;
    }

    public SeatIndex getItemId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }

    public Credits getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Equality and hash use only index. Two refs with the same index but a different seat, label
     * or mode are equal.
     */
    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
        {
            return true;
        }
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
