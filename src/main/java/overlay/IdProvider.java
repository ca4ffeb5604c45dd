/*
 * Supplies the current SeatIndex; VisibilityBinder reads it once when it is built.
 */
package overlay;

import app.records.SeatIndex;

public interface IdProvider {
    SeatIndex getId();
}
