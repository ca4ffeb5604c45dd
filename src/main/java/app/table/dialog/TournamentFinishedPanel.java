/*
 * Leave dialog on the high layer that appears once the table's tournament is finished. It
 * subscribes to the tournament at construction and enables itself on a TOURNAMENT_FINISHED event
 * or when resetState finds the FINISHED status. Any button click closes the table window, and
 * dispose removes the tournament listener.
 */
package app.table.dialog;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Table;
import app.client2.Tournament2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.game2.TableContext;
import app.table2.TableView;
import ui.leave.LeavePanel;
import game.rules.TableEventListener;
import tournament.model.TournamentStatus;

public class TournamentFinishedPanel extends BaseComponent implements ActionHandler, TournamentEventListener {

    private TableEventListener tableActions;
    private TableContext gameContext;
    private TableView tournamentController;

    public TournamentFinishedPanel(LeavePanel leavePanel, TableEventListener tableActions, TableContext gameContext, TableView tournamentController) {
        super(true, LAYER_HIGH, gameContext.getResources());
        // The leave-panel widgets are wrapped with the background image from the configured skin.
        SeatGraphic graphic = new SeatGraphic(leavePanel, gameContext.getConfigDefinitions().skin.dialog.background.image);
        this.tableActions = tableActions;
        this.gameContext = gameContext;
        this.tournamentController = tournamentController;
        DialogView window = new DialogView(this, gameContext.getComponentBuilder());
        window.configure(graphic);
        setWindow(window);
        window.setTitle("");
        // The message and leave caption receive the skin's string keys; only the left button is
        // made visible.
        window.setMessage(leavePanel.message.stringKey);
        window.setLeftButtonText(leavePanel.leaveButton.button.caption.stringKey);
        window.setLeftButtonVisible(true);
        registerListeners();
    }

    @Override
    public void resetState() {
        super.resetState();
        updateVisibility();
    }

    private void updateVisibility() {
        // The table's game is cast to Tournament2, so a non-tournament game would fail the cast
        // here.
        Tournament2 tournament2 = ((Tournament2) gameContext.getTable().getGame());

        boolean response = false;
        // A null game leaves the result false and the panel disabled.
        if (tournament2 != null) {
            response = tournament2.getState() == TournamentStatus.FINISHED;
        }

        setEnabled(response);
    }

    @Override
    public boolean isStateActive() {
        return getWindow().getContainer().isVisible();
    }

    @Override
    public void dispose() {
        unregisterListeners();
    }

    private void registerListeners() {
        Tournament2 tournament2 = ((Tournament2) gameContext.getTable().getGame());
        tournament2.addListener(this);
    }

    private void unregisterListeners() {
        Tournament2 tournament2 = ((Tournament2) gameContext.getTable().getGame());
        if(tournament2 != null) {
            tournament2.removeListener(this);
        }

    }

    public void onEvent(TournamentEvent event) {
        // The event enables the panel without re-reading the tournament status.
        if (event.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
            tournamentController.clearBoard();
            setEnabled(true);
        }
    }

    /**
     * The action name is not checked, so any click runs the close sequence.
     */
    public void onAction(String action) {
        Table client = gameContext.getTable();
        // Order: mark the table closed and stop waiting to be seated, hide the dialog, then close
        // the table window for this table id.
        client.setOpened(false);
        client.getDeckState().setWaitingToBeSeated(false);
        setEnabled(false);
        tableActions.closeTableWindow(gameContext.getTableId());
    }
}
