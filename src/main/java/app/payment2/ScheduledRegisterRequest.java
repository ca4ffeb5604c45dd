package app.payment2;

import messaging.BaseEvent;

/**
 * Asks to register for a scheduled tournament: built by RegisterRequestHandler, sent over HTTP by
 * garvelor's ScheduleRegisterRequestHandler (register-scheduled).
 */
public class ScheduledRegisterRequest extends BaseEvent {

    private final String reference;
    private final boolean ticketId;
    private final String message;

    public ScheduledRegisterRequest(String reference, boolean useTicket, String password) {
        this.reference = reference;
        this.ticketId = useTicket;
        this.message = password;
    }

    /** The tournament reference (code). */
    public String getReference() {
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
