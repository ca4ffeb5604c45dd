/*
 * Open-tournament state with working registration buttons. updateButtons takes each button's
 * enabled flag from the timing and ticket rules in PresenterState, and its visibility from the
 * model. handleAction either reports a missing ticket, sends a registration through the registrar
 * and shows the resulting dialog, or asks the lobby connection to unregister. The buttons are then
 * refreshed.
 */
package app.tourdetails;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.lobby.LobbyController;
import app.lobby.RequestRouter;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import tournament.model.ScheduledInfo;
import events.ErrorInfo;
import lingo.MessageProvider;
import lingo.TranslationKey;
import app.lobby5.LobbyConnection;

public class RegisterPresenter extends OpenAnnouncedPresenter {

    /**
     * Turns a register request into the ScheduledInfo that the dialog sink shows.
     */
    private RequestRouter registrar;
    /**
     * Receives both the missing-ticket error and the registration dialog.
     */
    private LobbyController dialogSink;
    /**
     * Sends unregister requests by tournament name and seat number.
     */
    private LobbyConnection unregisterAction;

    public RegisterPresenter(TourLobbyPanel view,
                             TournamentInfoProvider model,
                             TourDetailsTexts controlPanel,
                             LobbyConnection unregisterAction,
                             GameModel session,
                             MessageProvider texts,
                             RequestRouter registrar,
                             LobbyController dialogSink) {
        super(view, model, controlPanel, session, texts);
        this.unregisterAction = unregisterAction;
        this.registrar = registrar;
        this.dialogSink = dialogSink;
    }

    @Override
    public void updateButtons() {
        // Enabled and visible come from different sources: a button can be visible but disabled,
        // for example once isReady is true.
        boolean canRegister = canRegister();
        String text = buttonText();
        boolean visible = model.canRegister();
        view.setRegisterText(text);
        view.setRegisterEnabled(canRegister);
        view.setRegisterVisible(visible);

        boolean registered = model.canUnregister();
        boolean unregisterOk = canUnregister();
        view.setUnregisterEnabled(unregisterOk);
        view.setUnregisterVisible(registered);
    }

    @Override
    public void handleAction(String action, GameModel session) {
        // Runs before the action is checked, so any action, even an unknown one, throws if the
        // model has no tournament.
        Tournament2 tournament = getTournament();
        if (action.equals("ACTION_REGISTER")) {
            boolean hasTicket = session.getClientUserInfo().hasTournamentTicket(tournament.getTicketType());
            // For a ticket-prize tournament, a client without the required ticket type gets an
            // error dialog and no registration request is sent.
            if (tournament.isTicketPrize() && !hasTicket)
                dialogSink.notifyStateChanged(new ErrorInfo(text(TranslationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_TITLE).format(),
                        tournament.getDescription() +
                        "\n\n" +
                        text(TranslationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_MESSAGE).format()));
            else {
                // Ticket-prize tournaments where the client holds the ticket, and all other
                // tournaments, are sent to the registrar together with the hasTicket flag.
                ScheduledInfo modelInfo = registrar.routeByName(tournament, hasTicket);
                dialogSink.showDialog(modelInfo);
            }
        } else if (action.equals("ACTION_UNREGISTER")) {
            unregisterAction.requestUnregister(tournament.getName(),
                    tournament.getSeating().getNumber());
        }

        // Also runs for unrecognised action strings.
        updateButtons();
    }

}
