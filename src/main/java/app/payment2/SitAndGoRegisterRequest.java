package app.payment2;

import messaging.BaseEvent;

/**
 * Asks to register on a sit-and-go waiting list: built by RegisterRequestHandler, sent over HTTP by
 * garvelor's SitAndGoRegisterRequestHandler (register-sitandgo).
 */
public class SitAndGoRegisterRequest extends BaseEvent {

    private final long reference;
    private final boolean ticketId;
    private final String message;

    public SitAndGoRegisterRequest(long waitingListId, boolean useTicket, String password) {
        this.reference = waitingListId;
        this.ticketId = useTicket;
        this.message = password;
    }

    /** The waiting list id. */
    public long getReference() {
        return reference;
    }

    /** Whether a ticket is used for the buy-in. */
    public boolean getTicketId() {
        return ticketId;
    }

    /** The tournament password, or null. */
    public String getMessage() {
        return message;
    }
}
