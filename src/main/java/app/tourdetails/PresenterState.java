/*
 * Base class for the tour-details states. It holds the view, the model, the texts panel, the
 * session and the message provider that every subclass shares. showHeader and updateClocks push
 * summary, prize, time and registration data into the texts panel. refreshAll does work only when
 * registration is closed: it updates the timeline and the controls, then repaints. updatePlayer
 * fills the client's row. buttonText, canRegister and canUnregister drive the buttons in
 * RegisterPresenter. The default refresh and handleAction do nothing.
 */
package app.tourdetails;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import app.lobby2.TournamentInfoProvider;
import app.log.Logger2;
import tournament.model.TournamentStatus;
import app.sessions.IntText;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import app.lobby5.TournamentFormat;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import game.rules.AddonInfo;
import game.rules.RebuyInfo;
import app.display.TicketFormatter;
import time.Timestamp;

public class PresenterState {

    /**
     * Protected, so subclasses write to the view directly.
     */
    protected TourLobbyPanel view;
    /**
     * Private; subclasses reach the texts panel only through methods of this class.
     */
    private TourDetailsTexts panel;
    /**
     * Source of the tournament for both getTournament and findTournament.
     */
    protected TournamentInfoProvider model;
    protected GameModel session;
    private MessageProvider texts;

    public PresenterState(TourLobbyPanel view, TournamentInfoProvider model, 
            TourDetailsTexts panel, GameModel session,
            MessageProvider texts) {
        this.model = model;
        this.view = view;
        this.panel = panel;
        this.session = session;
        this.texts = texts;
    }

    public void showHeader(Tournament2 tournament) {
        // True only when the model reports registration ready and the state is not ACTIVE; a
        // registered client in an ACTIVE tournament gets false.
        boolean ready = model.isRegistrationReady() &&
                !model.getState().equals(TournamentStatus.ACTIVE);
        panel.updateSummary(tournament.getDescription(), tournament.getInitialStack().format(),
                ready, String.valueOf(tournament.countSeats()),
                String.valueOf(tournament.getRebuyCount()), tournament.getBuyIn().format());
    }

    public void updateClocks() {
        Tournament2 tournament =  getTournament();
        Timestamp chipsRebuy = tournament.getChipsRebuy();
        // A missing rebuy time becomes the current time, so updateDetails always gets a timestamp.
        if (chipsRebuy == null)
            chipsRebuy = new Timestamp(System.currentTimeMillis());
        Timestamp chipsAddon = tournament.getChipsAddon();
        if (chipsAddon == null)
            chipsAddon = new Timestamp(System.currentTimeMillis());
        panel.updatePrizeAndTime(tournament.getStartingChips(),
                tournament.getAddonCost(), tournament.getRebuyAmount(),
                tournament.getAddonPolicy(), tournament.getRebuyPolicy());
        // Receives the substituted addon time, whereas updateTimeline passes getChipsAddon
        // unchanged, which may be null.
        panel.updateRegistrationState(tournament.isAddonAllowed(),
                tournament.getState(), chipsAddon);
        panel.updateDetails(model.getState(),
                model.getTournament().getChipRangeForPlayers(),
                chipsRebuy,
                chipsAddon);
    }
    
    private void updateTimeline(Tournament2 tournament) {
        panel.updateRegistrationState(tournament.isAddonAllowed(),
            tournament.getState(), tournament.getChipsAddon());
    }

    public void clearPanel() {
        panel.clearTexts();
    }

    public Tournament2 getTournament() {
        // Callers that can cope with no tournament use findTournament, which returns null. This
        // method throws instead.
        Tournament2 tournament = findTournament();
        if (tournament == null) {
            throw new RuntimeException("Trying to obtain a null-tournament");
        }
        return tournament;
    }

    public Tournament2 findTournament() {
        return model.getTournament();
    }

    public void refreshAll() {
        Tournament2 tournament = findTournament();
        // Without a tournament, or while registration is still open, nothing is updated and
        // nothing is repainted.
        if ((tournament != null) && tournament.isRegistrationClosed()) {
            updateTimeline(tournament);
            updateControls(tournament);
            // One repaint after both the timeline and the controls are updated.
            view.repaint();
        }
    }

    public boolean isReady() {
        Tournament2 tournament = getTournament();
        Timestamp ts = tournament.getChipsAddon();
        // No addon time counts as ready. Otherwise the state is ready once the clock for that time
        // is zero or negative, that is, once the time has been reached or passed.
        if (ts == null)
            return true;
        else
            return panel.getClockInfo(tournament.getChipsAddon()).isNonPositive();
    }

    /**
     * Ignores all actions; RegisterPresenter overrides this.
     */
    public void handleAction(String action, GameModel session) {
    }

    /**
     * The default hides and disables both buttons, setting the enabled flags as well as
     * visibility.
     */
    public void updateButtons() {
        view.setRegisterEnabled(false);
        view.setRegisterVisible(false);
        view.setUnregisterEnabled(false);
        view.setUnregisterVisible(false);
    }

    public void refresh() {

    }

    public Message text(TranslationKey key) {
        return texts.get(key);
    }

    protected void updatePlayer(Tournament2 tournament) {
        // The client's row is shown only when the model reports registration ready. Otherwise it
        // is hidden.
        if (model.isRegistrationReady()) {
            Tournament player = tournament.getSeatAt(session.getClientUserInfo().getPlayerId());
            if (player == null) {
                Logger2.getInstance().warn("Model indicates client is registered but no player exists with player id " +
                        session.getClientUserInfo().getPlayerId());
                // If no seat matches the client's player id, a warning is logged and the view is
                // left as it was; the row is neither shown nor hidden.
                return;
            }
            view.setPlayerName(player.getNickname());
            view.setPlayerSeat(IntText.toText(player.getRank()), player.isActive());
            // Stack and prize amount go through cardsText, so a null amount shows as an empty
            // string.
            view.setPlayerInfo(cardsText(player.getStack()), player.isActive(),
                    cardsText(player.getPrizeAmount()));
            view.setPlayerStatus(playerStatus(player));
            view.setPlayerWinnings(cardsText(player.getPrizeAmount()));
            view.showPlayerInfo();
        } else {
            view.hidePlayerInfo();
        }
    }

    protected String playerStatus(Tournament player) {
        // A positive prize gives the "won" caption with the formatted amount. A null or zero prize
        // gives the "out" caption with the rank instead.
        if ((player.getPrizeAmount() != null) && (player.getPrizeAmount().getAmount() > 0L)) {
            Message m = text(TranslationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_WON_CAPTION).copy();
            m.addParam(player.getPrizeAmount().format());
            return m.format();
        } else {
            Message m2 = text(TranslationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_OUT_NO_WIN_CAPTION).copy();
            m2.addParam(IntText.toText(player.getRank()));
            return m2.format();
        }
    }

    protected String cardsText(Credits credits) {
        // A null amount shows as an empty string; any other amount uses the exact abbreviated
        // format.
        if (credits == null) {
            return "";
        } else {
            return credits.formatWith(CreditsFormatter.EXACT_ABBREVIATED);
        }
    }

    private void updateControls(Tournament2 tournament) {
        // While finishing, the timer shows the prize pool. Otherwise the registration timer is set only for
        // SCHEDULED tournaments.
        if (tournament.isFinishing()) {
            view.setTimerText(model.getPrizePool());
        } else {
            TournamentStatus status = model.getState();
            // Only SCHEDULED tournaments get their details and prize value updated here. Every
            // tournament that is not finishing has its timer text set to "00:00".
            if (tournament.getSolneNo().equals(TournamentFormat.SCHEDULED)) {
                Timestamp rebuy = tournament.getChipsRebuy();
                Timestamp addon = tournament.getChipsAddon();
                panel.updateDetails(status,
                    model.getTournament().getChipRangeForPlayers(),
                    rebuy,
                    addon);
                view.setPrizeValue(panel.timeText(status, rebuy, addon));
            }
            view.setTimerText("00:00");
        }
        if (tournament.isAddonWaiting()) {
            view.setBlindsText(model.getBlindsText());
            // A ratio outside 0 to 1 hides the bar; 0 and 1 are both shown. For example, -1 hides
            // the bar and 0.5 shows it half full.
            double ratio = model.getFillRatio();
            if (ratio < 0 || ratio > 1) {
                view.hideProgressBar();
            } else {
                view.setFillRatio(ratio);
                view.showProgressBar();
            }
        }
        if (tournament.isRebuyWaiting()) {
            view.setStatusText(model.getAddonText());
        }
        // A rebuy count of -1 leaves the next-status text unchanged.
        if (tournament.getRebuyCount() != -1L) {
            view.setNextStatus(model.getRebuyText());
        }
        updateInfoPanel(tournament);
    }

    private void updateInfoPanel(Tournament2 tournament) {
        RebuyInfo rebuy = tournament.getRebuyPolicy();
        String rebuyText = "";
        String addonText = "";
        // Rebuy text is set only when a policy exists and allows rebuys: "ends in" plus the end
        // time while the period is active, the ended caption after it, and empty otherwise.
        if (rebuy != null && rebuy.isRebuyAllowed()) {
            if (rebuy.isPeriodActive())
                rebuyText = String.format("%s %s",
                    text(TranslationKey.LOBBY_INFO_PANEL_REBUY_ENDS_IN).format(), model.getRebuyEnd());
            else if (rebuy.isPeriodEnded())
                rebuyText = text(TranslationKey.LOBBY_INFO_PANEL_REBUY_ENDED).format();
        }
        AddonInfo addon = tournament.getAddonPolicy();
        if (addon != null && addon.hasPeriodTime()) {
            // The checks run in order and the first match wins: an active period, then addon
            // available, then finishing. A tournament that is available and also finishing gets
            // the ended caption.
            if (addon.isPeriodActive())
                addonText = String.format("%s %s",
                    text(TranslationKey.LOBBY_INFO_PANEL_ADDON_ENDS_IN).format(), model.getAddonEnd());
            else if (tournament.isAddonAvailable())
                addonText = text(TranslationKey.LOBBY_INFO_PANEL_ADDON_ENDED).format();
            else if (tournament.isFinishing())
                addonText = String.format("%s %s",
                    text(TranslationKey.LOBBY_INFO_PANEL_ADDON_STARTS_IN).format(), model.getAddonStart());
        }
        // With no rebuy text, the addon text moves up into the rebuy slot and the addon slot is
        // cleared. For example, with no rebuys and an active addon period, the top line shows the
        // "addon ends in" text.
        if (rebuyText.length() != 0) {
            view.setRebuyText(rebuyText);
            view.setAddonText(addonText);
        } else {
            view.setRebuyText(addonText);
            view.setAddonText("");
        }
    }
    
    String buttonText() {
        // The ticket flag is true if the prize is a ticket or the model reports a ticket entry.
        return panel.getRegisterButtonText(getTournament().isTicketPrize() || model.hasTicketEntry(),
                formatLevel());
    }
    
    private String formatLevel() {
        TicketFormatter f = new TicketFormatter(texts);
        return f.formatCaption(false, getTournament().getEntryFee());
    }

    boolean canRegister() {
        // The (free || !ticket) check is false only for a tournament that is a ticket prize and
        // not of the not-ticket type. Registration must also be open, the start must not yet be
        // ready, and the client must be unregistered.
        boolean free = getTournament().isNotTicketType();
        boolean ticket = getTournament().isTicketPrize();
        return model.isRegistrationOpen() && !isReady() && (free || !ticket) &&
               model.isUnregistered();
    }

    boolean canUnregister() {
        // Unregistering is allowed only while the client is registered and the start is not yet
        // ready.
        return model.isRegistered() && !isReady();
    }
    
    @Override
    public String toString() {
        return "PresenterState";
    }

}
