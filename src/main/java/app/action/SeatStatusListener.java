package app.action;

import app.client2.Table;
import app.result.SeatResult;

public interface SeatStatusListener {
    /**
     * Called after the change listeners have received the same seat result.
     */
    void onSeatStatus(SeatResult result, Table table);
}
