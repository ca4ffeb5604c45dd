/*
 * Callback that receives a selected SeatIndex; VisibilityBinder implements it.
 */
package overlay;

import app.records.SeatIndex;

public interface IdConsumer {
    void select( SeatIndex seat );
}
