/*
 * Implements TableService on top of GameModel. Joining finds or creates a table inside an existing
 * tournament, while creating finds or creates both a player context and its table. Unjoining
 * closes a table and drops its context only when that context is inactive. Joined and created
 * tables have the can-only-be-closed status cleared, and unjoined tables have it set. A newly
 * fetched player context gets tableFactory as its timeout policy, and a newly ensured seat gets a
 * policy from settings.create().
 */
package app.requests;

import app.client2.AbstractTableContext;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.TablePlayer;
import app.client2.Tournament2;
import app.solneno.SolneNoSink;
import app.solneno.SolneNoWriterSource;
import app.lobby5.TournamentFormat;
import app.log.Logger2;
import app.sessions.SessionId;
import common.Assert;
import game.rules.GameType;
import game.rules.TableEventListener;

public class TableServiceImpl implements TableService {

    private GameModel tableManager;
    private final SolneNoSink tableFactory;
    private final SolneNoWriterSource settings;

    public TableServiceImpl(GameModel tableManager, SolneNoSink tableFactory, SolneNoWriterSource settings) {
        this.tableManager = tableManager;
        this.tableFactory = tableFactory;
        this.settings = settings;
    }

    public Table joinTable(long tourId, long tableId) {

        // The tournament must already be registered under the partition SessionId for tourId;
        // otherwise the Assert fails with the ids in its message.
        Tournament2 tour = (Tournament2) tableManager.getTable(SessionId.forPartition(tourId));
        Assert.requireTrue(tour != null, "Tried to join a table for which the tournament has not been created yet. Tour id = " + tourId
                + ", table id = " + tableId);

        Table table = tour.getTableById(tableId);
        // fireGeneralChange runs only when a new table was created; an existing table is returned
        // without it.
        if (table == null) {

            table = tour.createTable(tableId);
            //Make sure that the tournament is aware of the new table added to it.
            tour.fireGeneralChange();
        }

        table.setCanOnlyBeClosedStatus(false);
        // The tournament is added as a listener on every join, for both new and existing tables.
        table.addTournamentListener(tour);
        return table;
    }

    public Table createTable(long handId, GameType policy, TableEventListener eventListener) {

        // handId serves as both the context's session id and the table id.
        TablePlayer table = (TablePlayer) tableManager.getTable(SessionId.forTable(handId));

        if (table == null) {

            // The timeout policy is set only on a context fetched here, not on one already
            // registered.
            table = tableManager.getPlayerById(handId);
            table.setTimeoutPolicy(tableFactory);
        }

        Table result = table.getTableById(handId);

        if (result == null) {

            result = table.createTable(handId);
        }

        result.setCanOnlyBeClosedStatus(false);

        // If the periodic limit is already reached, the listener is told at once, so a new table
        // immediately goes through the sit-out path.
        if (tableManager.getClientUserInfo().isPeriodicLimitReached()) {

            eventListener.sitOutAndTurnOffAutoPost(SessionId.forTable(handId));
        }

        return result;
    }

    /**
     * Nothing happens when no outer context exists. Otherwise the table is closed and marked
     * can-only-be-closed, and its context is removed only when inactive, so an active tournament
     * keeps its entry.
     */
    public void unjoinTable(SessionId handId) {

        Logger2.getInstance().debug(this, "Should unjoin game " + handId);
        AbstractTableContext tour = tableManager.findTable(handId);

        if (tour != null) {
            Table table = tour.findTable(handId);

            table.setOpened(false);
            table.setCanOnlyBeClosedStatus(true);

            if (!tour.isActive()) {

                tableManager.removeTable(handId);
            }
        }
    }


    public void ensureTable(SessionId sessionId, TournamentFormat format) {
        // A seat is created through getSeat and given a timeout policy only when nothing is
        // registered under this session id; an existing entry is left as it is.
        if ((Tournament2) tableManager.getTable(sessionId) == null) {
            tableManager.getSeat(sessionId, format).setTimeoutPolicy(settings.create());
        }
    }

    public void removeTable(SessionId handId) {

        // Delegates directly, without the activity check that unjoinTable applies.
        tableManager.removeTable(handId);
    }
}
