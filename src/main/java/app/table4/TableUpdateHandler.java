/*
 * Handles lobby row events for tournaments by choosing one of three outcomes. When the table
 * panel's running view is visible, the row's tournament is opened through the table event
 * listener. Otherwise an unregistered row for an active tournament leads to a dialog. A
 * ticket-only tournament without a ticket gets a localized error sent through the LobbyController,
 * and any other case shows the TournamentInfo that the request router returns.
 */
package app.table4;

import app.lobby.LobbyController;
import app.lobby.RequestRouter;
import app.lobby.filter.CompositeTablePanel;
import app.lobby3.LobbyRow;
import events.ErrorInfo;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import lobby3.TableEventListener;
import placementevents.PlacementListener;
import app.sessions.SessionId;
import tournament.model.TournamentInfo;

/**
 * Лісинер який підслуховує і фільтрує чи має бути показаний чи ні
 */
public class TableUpdateHandler implements PlacementListener {

    /**
     * Таблиці
     */
    private final CompositeTablePanel tables;
    private MessageProvider strings;
    private LobbyController screens;
    private RequestRouter dialogs;
    private TableEventListener lobbyEvents;

    public TableUpdateHandler(CompositeTablePanel t, MessageProvider s, LobbyController c, RequestRouter d, TableEventListener l) {
        tables = t;
        strings = s;
        screens = c;
        dialogs = d;
        lobbyEvents = l;
    }

    public void onEvent(LobbyRow row) {
        // A null row is ignored.
        if (row == null) {
            return;
        }

        if (tables.isRunningVisible()) {
            handleSitAndGo(row);
        } else if (!row.isRegistered() && row.isTournamentActive()) {
            // When the running view is hidden, registered rows and rows of inactive tournaments
            // get no dialog.
            showTicketDialog(row);
        }
    }

    private void handleSitAndGo(LobbyRow row) {
        // The session id is built from the row id by forPartition. The tournament name and
        // reference become the description and the tag.
        SessionId id = SessionId.forPartition(row.getId());
        String tjid = row.getTournamentName();
        String seat = row.getTournamentReference();
        lobbyEvents.onTableOpened(id, tjid, seat);
    }

    private void showTicketDialog(LobbyRow row) {
        boolean hasTicket = row.hasTicket();
        boolean isTicketOnly = row.isOnlyTicketRegistration();
        String jid = row.getTournamentName();


        if (isTicketOnly && !hasTicket) {
            // The body is the tournament name, two newlines, then the translated message.
            ErrorInfo info = new ErrorInfo(localize(TranslationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_TITLE).format(),
                    jid + "\n\n" + localize(TranslationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_MESSAGE).format());
            screens.notifyStateChanged(info);
        } else {
            TournamentInfo info = dialogs.route(row);

            screens.showDialog(info);
        }
    }

    private Message localize(TranslationKey key) {
        return strings.get(key);
    }
}
