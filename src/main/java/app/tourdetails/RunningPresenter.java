/*
 * Running-tournament state. Its private updateTimeline and updateControls share their names with
 * private methods in PresenterState but do not override them, because private methods are not
 * overridden. The base refreshAll therefore still runs the base versions. Here updateInfoPanel
 * builds the player-count text instead of the rebuy and addon lines.
 */
package app.tourdetails;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import lingo.MessageProvider;
import lingo.Message;
import lingo.TranslationKey;
import app.i18n.Credits;

/**
 * Running state. refresh fills average stack, player counts, the client's row, level controls and
 * timeline, then repaints once.
 */
public class RunningPresenter extends PresenterState {

    public RunningPresenter(TourLobbyPanel view, TournamentInfoProvider model, 
            TourDetailsTexts panel, GameModel session,
            MessageProvider texts) {
        super(view, model, panel, session, texts);
    }

    @Override
    public void refresh() {
        // Throws if the model has no tournament, before anything is written to the view.
        Tournament2 tournament = getTournament();
        // getAverageStackText returns the formatted average stack, or an empty string when the tournament has no
        // average stack.
        String averageStackText = getAverageStackText(tournament);
        view.setAverageStackText(averageStackText);
        // The text has the form "active (seats)"; 45 active players on 100 seats gives "45 (100)".
        view.setPlayerCountText(updateInfoPanel(tournament));
        updatePlayer(tournament);
        updateControls(tournament);
        updateTimeline(tournament);
        // Like the open and finished presenters, the running one brings its own panel to the front.
        view.showInfoPanel();
        view.repaint();
    }

    private void updateTimeline(Tournament2 tournament) {
        // Addon info is shown only when rebuys are allowed and the rebuy count is not -1.
        if (tournament.getRebuyPolicy().isRebuyAllowed() && tournament.getRebuyCount() != -1L)
            view.showAddonInfo();
        else
            view.hideAddonInfo();
        // Break info follows whether the tournament has a break schedule.
        if (tournament.hasBreakSchedule())
            view.showBreakInfo();
        else
            view.hideBreakInfo();
    }

    private void updateControls(Tournament2 tournament) {
        Message m = text(TranslationKey.LOBBY_TOUR_DETAILS_RUNNING_PANEL_LEVEL_CAPTION).copy();
        m.addParam(String.valueOf(tournament.getLevelIndex()));
        view.setLevelText(m.format());
        // Stake text longer than three characters switches to the large layout. For example,
        // "1000" gives the large layout and "500" the small one.
        if (model.getStakedText(tournament.getLevelIndex()).length() > 3)
            view.showLargeLevel();
        else
            view.showSmallLevel();
        view.setLevelStaked(model.getStakedPair(tournament.getLevelIndex()));
        view.setLevelAnte(model.getAnteText(tournament.getLevelIndex()));
        // The next-level fields are filled only while an addon is waiting, from index + 1; at
        // level 7 they show level 8. Otherwise they keep their previous contents.
        if (tournament.isAddonWaiting()) {
            Message m2 = text(TranslationKey.LOBBY_TOUR_DETAILS_RUNNING_PANEL_LEVEL_CAPTION).copy();
            m2.addParam(String.valueOf(tournament.getLevelIndex() + 1));
            view.setNextLevelText(m2.format());
            if (model.getStakedText(tournament.getLevelIndex() + 1).length() > 3)
                view.showLargeNextLevel();
            else
                view.showSmallNextLevel();
            view.setNextLevelStaked(model.getStakedPair(tournament.getLevelIndex() + 1));
            view.setNextLevelAnte(model.getAnteText(tournament.getLevelIndex() + 1));
        }
    }

    private String updateInfoPanel(Tournament2 tournament) {
        StringBuffer s = new StringBuffer(String.valueOf(tournament.countActivePlayers()));
        s.append(" (");
        s.append(tournament.countSeats());
        s.append(")");
        return s.toString();
    }
    
    private String getAverageStackText(Tournament2 tournament) {
        String s = "";
        Credits averageStack = tournament.getAverageStack();
        // A null average stack leaves the text empty.
        if (averageStack != null)
            s = averageStack.format();
        return s;
    }

    @Override
    public String toString() {
        return "Running";
    }

}
