/*
 * Maps a SeatIndex to the ItemRefSource for that seat.
 */
package overlay;

import app.records.SeatIndex;

public interface ItemResolver {
    ItemRefSource resolve( SeatIndex index );
}
