/*
 * Maps chat-client disconnect reasons to connection failures through a fixed table, giving UNKNOWN
 * for anything not in it.
 */
package chat;

import app.chat3.DisconnectReason;
import app.connection.ConnectionFailure;
import java.util.HashMap;
import java.util.Map;

public class DefaultReasonMapper implements ReasonMapping {
    private final Map reasons;

    public DefaultReasonMapper() {
        reasons = new HashMap();
        reasons.put(DisconnectReason.CONNECTION_LOST, ConnectionFailure.CONNECTION_LOST);
        // A client-requested leave is reported as an unknown failure, not as a lost connection.
        reasons.put(DisconnectReason.CLIENT_REQUEST, ConnectionFailure.UNKNOWN);
        reasons.put(DisconnectReason.UNKNOWN, ConnectionFailure.UNKNOWN);
    }

    public ConnectionFailure mapReason(DisconnectReason reason) {
        assert reasons.size() > 0;
        // A null reason is also absent from the table, so it yields UNKNOWN as well.
        return defaultIfNull((ConnectionFailure) reasons.get(reason));
    }

    private ConnectionFailure defaultIfNull(ConnectionFailure mappedReason) {
        if (mappedReason != null) {
            return mappedReason;
        }

        /*
         * By default, pass through any unknown disconnect reasons as "unknown"
         * failures.
         */

        return ConnectionFailure.UNKNOWN;
    }
}
