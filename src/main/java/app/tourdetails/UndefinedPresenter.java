/*
 * Null-object state. Every behaviour method of PresenterState is overridden to do nothing or
 * return a fixed value, so none of these overrides reads the tournament or can hit getTournament's
 * exception. refresh hides all panels and the summary. Both can-register checks return false and
 * the text methods return "UndefinedState". isReady returns false, whereas the base returns true
 * when there is no addon time.
 */
package app.tourdetails;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import lingo.MessageProvider;
import app.i18n.Credits;

public class UndefinedPresenter extends PresenterState {

    public UndefinedPresenter(TourLobbyPanel view, TournamentInfoProvider model, 
            TourDetailsTexts panel, GameModel session,
            MessageProvider texts) {
        super(view, model, panel, session, texts);
    }

    @Override
    public void updateButtons() {
    }
    @Override
    public void handleAction(String s, GameModel session) {
    }
    @Override
    public void refresh() {
        // This refresh only hides panels and never shows one.
        view.hideAllPanels();
        view.hideSummary();
    }
    @Override
    protected void updatePlayer(Tournament2 tournament) {
    }
    @Override
    protected String playerStatus(Tournament player) {
        return "UndefinedState";
    }
    @Override
    protected String cardsText(Credits credits) {
        return "UndefinedState";
    }
    @Override
    public void showHeader(Tournament2 tournament) {
    }
    @Override
    public void updateClocks() {
    }
    @Override
    public void clearPanel() {
    }
    @Override
    public void refreshAll() {
    }
    @Override
    String buttonText() {
        return "UndefinedState";
    }
    @Override
    boolean canRegister() {
        return false;
    }
    @Override
    boolean canUnregister() {
        return false;
    }
    @Override
    public boolean isReady() {
        return false;
    }
    @Override
    public String toString() {
        return "UndefinedState";
    }

}
