/*
 * Turns a tournament status message into a TournamentStatus by the message's runtime class. It
 * then sets the tournament's registration state to open or closed from that status, stores the
 * status and fires a general change.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.TourCancelled;
import app.protocol.messages.TourFrozen;
import app.protocol.messages.TourOpenedIndication;
import app.protocol.messages.UnregistrationClosedBroadcast;
import app.registration2.RegistrationState;
import records.DataRecord;
import tournament.model.TournamentStatus;

/**
 * The state of the tournament.
 */
public class RegistrationStateHandler extends TournamentHandlerBase {

    /**
     * Holds the incoming message; its concrete class picks the status in execute.
     */
    private DataRecord table;

    public RegistrationStateHandler(DataRecord message,GameModel model) {
        super(model);
        this.table = message;
    }

    @Override
    public void execute() {
        Tournament2 tourney = getTournamentTable(table);
        final TournamentStatus state;

        // Any message class other than these four throws before the tournament is changed.
        if (table instanceof TourOpenedIndication)
            state = TournamentStatus.OPEN;
        else if (table instanceof TourCancelled)
            state = TournamentStatus.CANCELLED;
        else if (table instanceof TourFrozen)
            state = TournamentStatus.FROZEN;
        else if (table instanceof UnregistrationClosedBroadcast)
            state = TournamentStatus.OPEN_UNREGISTRATION_CLOSED;
        else
            throw new RuntimeException("Illegal state of tournament");

        if (state.isOpenForEntry())
            tourney.setRegistrationState(RegistrationState.REGISTRATION_STATE_OPEN);
        else
            tourney.setRegistrationState(RegistrationState.REGISTRATION_STATE_CLOSED);

        // Registration state and status are both set before fireGeneralChange, so listeners see
        // them together.
        tourney.setState(state);
        tourney.fireGeneralChange();
    }

}
