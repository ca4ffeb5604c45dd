/*
 * Tour-details state for a finished tournament. refresh shows the prize pool in the timer text and
 * names the first seat as the winner with two flags, then builds a prize summary from the winner's
 * prize amount and prizes. It then fills or hides the client's own row and brings the finished
 * panel to the front.
 */
package app.tourdetails;

import app.client2.BuyInOptions;
import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import lingo.MessageProvider;
import app.display.SummaryTableBuilder;

public class FinishedPresenter extends PresenterState {

    public FinishedPresenter(TourLobbyPanel view, TournamentInfoProvider model, 
            TourDetailsTexts panel, GameModel session,
            MessageProvider texts) {
        super(view, model, panel, session, texts);
    }

    @Override
    public void refresh() {
        Tournament2 tournament = getTournament();
        view.setTimerText(model.getPrizePool());
        Tournament firstSeat = tournament.getFirstSeat();
        Tournament lastSeat = tournament.getCurrentTableSeat();
        // True only when there is a current table seat and its nickname matches the winner's; a
        // null seat gives false.
        boolean status = (lastSeat != null) &&
                (lastSeat.getNickname().equals(firstSeat.getNickname()));
        // Passed as the third setWinner argument: whether the star-player list contains the
        // winner's nickname.
        boolean isPlayerDeleted = session.getStarPlayers().hasPlayer(firstSeat.getNickname());
        view.setWinner(firstSeat.getNickname(), status, isPlayerDeleted);
        BuyInOptions options = new BuyInOptions(firstSeat.getPrizeAmount(), firstSeat.getPrizes());
        view.setPrizeSummary(SummaryTableBuilder.describeEntry(options));
        // Fills the client's row only when the model reports the client as registered; otherwise
        // the row is hidden.
        updatePlayer(tournament);
        view.showFinishedPanel();
    }
    
    @Override
    public String toString() {
        return "Finished";
    }

}
