/*
 * Provides a seat-panel button that navigates to the tournament's seating session through the
 * NavigatorRegistry. The panel listens to the tournament from construction until dispose.
 * resetState recomputes whether the button is enabled from the tournament state, and a
 * TOURNAMENT_FINISHED event disables it at once.
 */
package R;

import app.client2.Tournament2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.game2.TableContext;
import app.ui.navigation.NavigatorRegistry;
import app.sessions.SessionId;
import app.tabs.keys.ButtonSkin;
import tournament.model.TournamentStatus;

public class TournamentLobbyPanel
    extends SeatPanelBase
    implements TournamentEventListener {
    private NavigatorRegistry callback;
    private Tournament2 tournament;

    public TournamentLobbyPanel(TableContext tableContext, Tournament2 tournament, ButtonSkin skin, NavigatorRegistry callback) {
        super(skin, tableContext.getComponentBuilder());
        this.callback = callback;
        this.tournament = tournament;
        register();
    }

    @Override
    public void resetState() {
        super.resetState();

        updateEnabled();
    }

    @Override
    public void dispose() {
        unregister();
    }

    private void register() {
        tournament.addListener(this);
    }

    private void unregister() {
        tournament.removeListener(this);
    }

    private void updateEnabled() {
        // Any state other than these four enables the button. Example: a tournament in FROZEN
        // state gives disabled, and a state outside the four gives enabled.
        setEnabled(tournament.getState() != TournamentStatus.CANCELLED &&
                   tournament.getState() != TournamentStatus.FINISHED &&
                   tournament.getState() != TournamentStatus.FROZEN &&
                   tournament.getState() != TournamentStatus.UNAVAILABLE);
    }

    /**
     * Events here only ever disable the button; within this class, only resetState can turn it
     * back on.
     */
    public void onEvent(TournamentEvent event) {
       if (event.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
           setEnabled(false);
       }
    }

    /**
     * The command string is ignored. The session id is read when the button is pressed, not when
     * the panel is built.
     */
    @Override
    public void onAction(String command) {
        SessionId sessionId = tournament.getSeating();
        callback.navigate(sessionId);
    }
}
