/*
 * Tour-details state for a cancelled tournament. refresh only sets the status caption to the
 * cancelled text. Everything else comes from PresenterState; for example, updateButtons there
 * hides and disables both registration buttons.
 */
package app.tourdetails;

import app.client2.GameModel;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class CancelledPresenter extends PresenterState {

    public CancelledPresenter(TourLobbyPanel view, TournamentInfoProvider model, 
            TourDetailsTexts panel, GameModel session,
            MessageProvider texts) {
        super(view, model, panel, session, texts);
    }

    @Override
    public void refresh() {
        view.setStatusCaption(text(TranslationKey.LOBBY_TOUR_DETAILS_CANCELLED_CAPTION).format());
    }
    
    @Override
    public String toString() {
        return "Cancelled";
    }

}
