/*
 * Tour-details state for an open, announced tournament. refresh brings the open panel to the
 * front. refreshAll hides the registration buttons once registration is closed, then runs the base
 * refreshAll, which in that same case also updates the timeline and the controls and repaints.
 */
package app.tourdetails;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import lingo.MessageProvider;

public class OpenAnnouncedPresenter extends PresenterState {

    public OpenAnnouncedPresenter(TourLobbyPanel view, TournamentInfoProvider model, 
            TourDetailsTexts panel, GameModel session,
            MessageProvider texts) {
        super(view, model, panel, session, texts);
    }

    @Override
    public void refresh() {
        view.showOpenPanel();
    }

    @Override
    public void refreshAll() {
        Tournament2 tournament = model.getTournament();
        // A missing tournament skips this step; the base refreshAll checks for null as well.
        if ((tournament != null) && tournament.isRegistrationClosed()) {
            updateButtons();
        }
        super.refreshAll();
    }

    @Override
    public void updateButtons() {
        // Changes visibility only and leaves the enabled flags as they were, unlike the base
        // updateButtons.
        view.setRegisterVisible(false);
        view.setUnregisterVisible(false);
    }

    @Override
    public String toString() {
        return "OpenAnnouncedWithRegistrationButtons";
    }

}
