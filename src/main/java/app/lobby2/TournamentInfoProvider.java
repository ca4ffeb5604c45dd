/*
 * Turns the current tournament room into display strings and registration decisions for the lobby.
 * start places a Tournament2 in a RoomHolder. Each accessor then reads that room, formats timers
 * with one TimeFormatter, or looks up registration state in the shared GameModel by the room's
 * name. Only getState tolerates a missing room, and the others dereference it, so start must come
 * first. close clears and drops the holder, after which every method, getState included, throws
 * NullPointerException.
 */
package app.lobby2;

import app.client2.GameModel;
import app.client2.RegistrationState;
import app.client2.Tournament2;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import app.base.BaseController;
import app.events5.TournamentEventListener;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import lobby.tournament.RoomHolder;
import app.model.Level;
import app.model.LevelSchedule;
import time.Countdown;
import time.Interval;
import time.TimeFormatter;
import time.TimeFormatterImpl;
import app.log.Logger2;
import tournament.model.TournamentKey;
import tournament.model.TournamentStatus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TournamentInfoProvider extends BaseController {
    private TimeFormatter tournamentFormatter = new TimeFormatterImpl();
    private GameModel registry;

    private RoomHolder tournamentHolder;
    /**
     * Raw set of the statuses in which canUnregister allows unregistering: OPEN and
     * OPEN_UNREGISTRATION_CLOSED.
     */
    private Set openStates;

    public TournamentInfoProvider(final GameModel registry, MessageProvider textProvider) {
        super(textProvider);
        this.registry = registry;
        tournamentHolder = new RoomHolder();

        openStates = new HashSet();
        openStates.add(TournamentStatus.OPEN);
        openStates.add(TournamentStatus.OPEN_UNREGISTRATION_CLOSED);
    }

    public String getPrizePool() {
        Interval interval = tournamentHolder.getRoom().getCurrentChipRange();
        return tournamentFormatter.formatInterval(interval);
    }

    /**
     * Formats the room's level timer.
     */
    public String getBlindsText() {
        return formatCountdown(getLevelCountdown());
    }

    /**
     * A null countdown yields an empty string instead of a formatted duration.
     */
    String formatCountdown(Countdown countdown) {
        if (countdown != null) {
            return tournamentFormatter.formatDuration(countdown.getRemaining());
        } else {
            return "";
        }
    }

    Countdown getLevelCountdown() {
        return tournamentHolder.getRoom().getLevelTimer();
    }

    // remaining share of the current level, or -1 without a level timer
    public double getFillRatio() {
        if (getLevelCountdown() == null) {
            return -1.0D;
        }
        // For example, 90 remaining out of a level duration of 300 gives 0.3. The division is done
        // in double, so a zero duration yields Infinity or NaN rather than an exception.
        return ((double) getLevelCountdown().getRemaining()) / tournamentHolder.getRoom().getLevelDuration();
    }

    /**
     * Formats the room's start timer.
     */
    public String getAddonText() {
        return formatCountdown(getRoundCountdown());
    }

    Countdown getRoundCountdown() {
        return tournamentHolder.getRoom().getStartTimer();
    }

    /**
     * Formats the room's break timer.
     */
    public String getRebuyText() {
        return formatCountdown(getBreakCountdown());
    }

    Countdown getBreakCountdown() {
        return tournamentHolder.getRoom().getBreakTimer();
    }

    /**
     * Formats the late-registration timer.
     */
    public String getRebuyEnd() {
        return formatCountdown(getLateRegCountdown());
    }

    /**
     * Formats the rebuy timer.
     */
    public String getAddonEnd() {
        return formatCountdown(getRebuyCountdown());
    }

    /**
     * Formats the reentry timer.
     */
    public String getAddonStart() {
        return formatCountdown(getReentryCountdown());
    }

    Countdown getReentryCountdown() {
        return tournamentHolder.getRoom().getReentryTimer();
    }

    Countdown getRebuyCountdown() {
        return tournamentHolder.getRoom().getRebuyTimer();
    }

    Countdown getLateRegCountdown() {
        return tournamentHolder.getRoom().getLateRegTimer();
    }

    /**
     * The level is 1-based, and the check rejects levels above the list size. With 5 levels, level
     * 5 reads index 4, while level 6 logs an error and returns an empty string. A level of 0 or
     * less passes the check and makes get throw IndexOutOfBoundsException.
     */
    public String getStakedText(int level) {
        LevelSchedule schedule = tournamentHolder.getRoom().getLevelStructure();
        if (schedule == null) {
            Logger2.getInstance().error("Tournament level structure has not been set. Can not create staked text.");
            return "";
        }
        List levels = schedule.getLevels();
        if (levels == null || levels.size() < level) {
            Logger2.getInstance().error("Trying to create staked text for a level exceeds the tournament maximum.");
            return "";
        }
        Level entry = (Level) levels.get(level - 1);

        return Tournament2.regularAmount(
                entry.getBigBlind(),
                tournamentHolder.getRoom().getBettingType(),
                tournamentHolder.getRoom().getDefaultSettings())
                .formatWith(CreditsFormatter.TRUNCATED);
    }

    /**
     * Same lookup and guards as getStakedText. Returns the regular and doubled amounts joined by a
     * slash, such as 50/100 when they format as 50 and 100.
     */
    public String getStakedPair(int level) {
        LevelSchedule schedule = tournamentHolder.getRoom().getLevelStructure();
        if (schedule == null) {
            Logger2.getInstance().error("Tournament level structure has not been set. Can not create staked text.");
            return "";
        }
        List levels = schedule.getLevels();
        if (levels == null || levels.size() < level) {
            Logger2.getInstance().error("Trying to create staked text for a level exceeds the tournament maximum.");
            return "";
        }
        Level entry = (Level) levels.get(level - 1);

        StringBuffer buffer = new StringBuffer();
        String amount = Tournament2.regularAmount(
                entry.getBigBlind(),
                tournamentHolder.getRoom().getBettingType(),
                tournamentHolder.getRoom().getDefaultSettings())
                .formatWith(CreditsFormatter.TRUNCATED);
        buffer.append(amount);
        buffer.append("/");

        String doubled = Tournament2.doubledAmount(
                entry.getBigBlind(),
                tournamentHolder.getRoom().getBettingType(),
                tournamentHolder.getRoom().getDefaultSettings())
                .formatWith(CreditsFormatter.TRUNCATED);

        buffer.append(doubled);

        return buffer.toString();
    }

    /**
     * Same lookup rules as getStakedText. A zero or negative ante gives an empty string. Otherwise
     * the truncated ante is added as the parameter of the copy returned by copy(), not of the
     * message translate returned.
     */
    public String getAnteText(int level) {
        LevelSchedule schedule = tournamentHolder.getRoom().getLevelStructure();
        if (schedule == null) {
            Logger2.getInstance().error("Tournament level structure has not been set. Can not create ante text.");
            return "";
        }
        List levels = schedule.getLevels();

        if (levels == null || levels.size() < level) {
            Logger2.getInstance().error("Trying to create ante text for a level exceeds the tournament maximum.");
            return "";
        }
        Level entry = (Level) levels.get(level - 1);

        if (entry.getAnte() > 0) {
            Message message = translate(TranslationKey.CAPTION_ANTE_DETAILS).copy();
            String ante = new Credits(entry.getAnte()).formatWith(CreditsFormatter.TRUNCATED);
            message.addParam(ante);
            return message.format();
        }
        return "";
    }

    /**
     * Compares the registration recorded under this room's name with UNREGISTERED; any other state
     * gives false.
     */
    public boolean isUnregistered() {
        return registry.getLobbyModels().getLobbyModel().getRegistrations().getState(new TournamentKey(tournamentHolder.getRoom().getName())) == RegistrationState.UNREGISTERED;
    }

    public TournamentStatus getState() {
        if(tournamentHolder.getRoom() == null)
            return TournamentStatus.FINISHED;

        return tournamentHolder.getRoom().getState();
    }

    public Tournament2 getTournament() {
        return tournamentHolder.getRoom();
    }

    public boolean isRegistrationReady() {
        return tournamentHolder.getRoom().isAddonAllowed();
    }

    /**
     * Requires an open registration and isAddonAllowed to be false, whereas canUnregister requires
     * that same flag to be true.
     */
    public boolean canRegister() {
        return isRegistrationOpen() && !isRegistrationReady();
    }

    public boolean canUnregister() {
        // The status must be in openStates and isAddonAllowed must be true.
        boolean stateCheck = openStates.contains(getTournament().getState());
        boolean unregisterCheck = getTournament().isAddonAllowed();
        return stateCheck && unregisterCheck;
    }

    public boolean isRegistered() {
        // A REGISTERED entry only counts while the room status reports isOpen.
        boolean tournamentCheck = getTournament().getState().isOpen();
        boolean registrationCheck = registry.getLobbyModels().getLobbyModel().getRegistrations().
                getState(new TournamentKey(tournamentHolder.getRoom().getName())) == RegistrationState.REGISTERED;

        return tournamentCheck && registrationCheck;
    }

    public int getTicketType() {
        return tournamentHolder.getRoom().getTicketType();
    }

    public boolean hasTicketEntry() {
        // Asks the client user info whether a ticket of the room's ticket type is held.
        return registry.getClientUserInfo().hasTournamentTicket(getTicketType());
    }

    public void start(app.client2.Tournament2 room, TournamentEventListener listener) {
        tournamentHolder.setRoom(room, listener);
    }

    public void close() {
        tournamentHolder.clear();
        tournamentHolder = null;
    }

    public boolean isRegistrationOpen() {
        // Fully qualified because this RegistrationState is a different type from the imported
        // app.client2.RegistrationState. The status must be joinable and the room's registration
        // state must equal REGISTRATION_STATE_OPEN.
        boolean registrationCheck = tournamentHolder.getRoom().getRegistrationState() ==
                app.registration2.RegistrationState.REGISTRATION_STATE_OPEN;
        return tournamentHolder.getRoom().getState().isJoinable() && registrationCheck;
    }
}
