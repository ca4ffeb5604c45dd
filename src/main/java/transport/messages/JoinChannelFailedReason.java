/*
 * A fixed set of join-failure reasons, each held as an int code. The private constructor means the
 * two constants are the only instances, so they can be compared by identity.
 */
package transport.messages;

public final class JoinChannelFailedReason implements app.transport3.Transportable {

    private JoinChannelFailedReason(int value) {
        // Codes 0 and 1 are the only ones that toString names.
        this.value = value;
    }

    private int value;

    public static final JoinChannelFailedReason CHANNEL_REFUSED =
            new JoinChannelFailedReason(0);

    public static final JoinChannelFailedReason INTERNAL_ERROR =
            new JoinChannelFailedReason(1);

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // A code other than 0 or 1 falls to the generic "Unknown value" text.
        switch(value) {
            case 0:
                return "TransportableJoinChannelFailedReason.CHANNEL_REFUSED";
            case 1:
                return "TransportableJoinChannelFailedReason.INTERNAL_ERROR";
            default:
                return "Unknown value in enumeration TransportableJoinChannelFailedReason";
        }
    }
}
