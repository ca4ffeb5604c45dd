/*
 * Provides a seat-panel button, captioned with a ticket number, that shows the table's supervisor
 * session details in a message. The panel listens to the table and to its deck state from
 * construction until dispose. On a sit-down response, a client seat index change or resetState, it
 * recomputes whether the button is enabled. Pressing the button reads a SupervisorResponse from
 * the game and shows either the session reference with its details or a translated error text.
 */
package R;

import app.client2.ReservationResult;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.PlayerEvent;
import app.game2.TableContext;
import lingo.Message;
import lingo.TranslationKey;
import app.records.SeatIndex;
import app.tabs.keys.ButtonSkin;
import app.session.supervisor.SupervisorResponse;
import app.session.supervisor.SupervisorStatus;
import app.table2.TableView;

public class SupervisorInfoDialog
    extends SeatPanelBase
    implements HandEventListener, GameEventListener {
    private TableContext session;
    private TableView view;

    /**
     * subscribe runs at once, so both listeners stay registered until dispose removes them.
     */
    public SupervisorInfoDialog(ButtonSkin skin, TableContext session, TableView view, String ticketNumber) {
        super(skin, session.getComponentBuilder());
        this.session = session;
        this.view = view;

        // copy() lets the ticket number be added as a parameter to a separate message instead of
        // to the one translate returned.
        Message caption = translate(TranslationKey.TABLE_DIALOG_SHOW_SUPERVISOR_INFO_CAPTION).copy();
        caption.addParam(ticketNumber);
        button.setLabel(caption.format());
        subscribe();
    }

    @Override
    public void resetState() {
        refreshVisibility();
    }

    public void onEvent(HandEvent event) {
        if (event.getType() == HandEventType.SIT_DOWN_RESPONSE) {
            refreshVisibility();
        }
    }

    /**
     * Only CLIENT_SEAT_INDEX changes affect visibility; every other player event type is ignored.
     */
    public void onEvent(PlayerEvent event) {
        switch (event.getType()) {
            case CLIENT_SEAT_INDEX:
                refreshVisibility();
                break;
        }
    }


    @Override
    public void onAction(String command) {
        // The response comes through getBlindSchedule on the table's game. Any status other than
        // OK, whatever its kind, leads to the same error text.
        final SupervisorResponse response = session.getTable().getGame().getBlindSchedule();
        if (response.getStatus() == SupervisorStatus.OK) {
            String text = buildSessionText(response.getSessionReference(), response.getDetails());
            view.showMessage(text);
        } else {
            String text = getErrorText();
            view.showMessage(text);
        }
    }

    /**
     * Each value gets a leading newline and the two formatted messages are joined by another
     * newline. The details value is filled into the ticket-id message.
     */
    private String buildSessionText(String sessionReference, String details) {
        final Message sessionId = translate(TranslationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_SESSION_ID).copy();
        sessionId.addParam("\n" + sessionReference);

        final Message ticketId = translate(TranslationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_TICKET_ID).copy();
        ticketId.addParam("\n" + details);

        return sessionId.format() + "\n" + ticketId.format();
    }

    private String getErrorText() {
        return translate(TranslationKey.TABLE_SUPERVISOR_SESSION_INFO_ERROR_TEXT).format();
    }

    private void subscribe() {
        final Table table = session.getTable();
        table.addListener(this);
        table.getDeckState().addListener(this);
    }

    private void unsubscribe() {
        final Table table = session.getTable();
        table.removeListener(this);
        table.getDeckState().removeListener(this);
    }

    /**
     * Enabled only when seated and either waiting to be seated or holding a successful
     * reservation. Example: seated with a pending sit-down is enabled; seated, not pending and
     * with a failed reservation is disabled; not seated is disabled whatever the other two values
     * are.
     */
    private void refreshVisibility() {
        final Table table = this.session.getTable();
        final SeatIndex seatIndex = table.getDeckState().getSeatIndex();
        boolean pending = table.getDeckState().isWaitingToBeSeated();
        final ReservationResult result = table.getDeckState().getSeatReservation();
        setEnabled(seatIndex.isSeated() && (pending || result.isSuccess()));
    }

    /**
     * Removal reaches the table through session.getTable() again, so it matches the registration
     * in subscribe as long as the context still returns the same table.
     */
    @Override
    public void dispose() {
        unsubscribe();
    }
}
