/*
 * Keeps the client's lobby rows for each game type, each type holding a map from row id to row,
 * along with the selected row id of each type, and notifies ListEventListeners of changes.
 * Incoming batches pass through applyChanges, updateRows and replaceRows. There each row gets its
 * ticket flag, tournament registration state and waiting-list state before it is merged onto the
 * stored row. Registration updates go to the shared TourRegistrationManager and then re-derive the
 * status of stored rows: scheduled and running types for tournaments, waiting types for tables.
 * The filtered getRows narrows stored rows by seat counts and query filters.
 */
package app.client2;

import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.events5.ListEventType;
import app.events5.NoDuplicateEventListenerList;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby3.TourTicket;
import app.lobby5.GameType;
import app.lobby5.LobbyId;
import app.log.Logger2;
import app.poker.query.QueryNodeData;
import app.poker.query.QueryParser;
import app.poker.query.QueryTreeFactory;
import app.poker.query.RangeTest;
import app.poker.query.SmallBetRule;
import crash.report.CrashReporter;
import game.waitinglist.WaitingListId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.event.EventListenerList;
import tournament.model.TournamentKey;
import tournament.model.TournamentStatus;

public class LobbyModel implements TournamentEventListener, AccountEventListener {

    /**
     * Consulted by matchesRowFilter once per row during filtering.
     */
    private BuyInFilter rowFilter = new BuyInFilter();

    /**
     * Consulted by matchesLobbyFilter once per row during filtering.
     */
    private SeatRangeRules tournamentFilter = new SeatRangeRules();

    /**
     * Sit-and-go waiting types. replaceAllRows re-derives their waiting-list state,
     * removeTableRows searches them, and ticket changes refresh them after the active types.
     */
    private static final GameType[] waitingGameTypes = new GameType[]{GameType.SNG_WAITING_REAL_TEXAS, GameType.SNG_WAITING_REAL_OMAHA, GameType.SNG_WAITING_REAL_7CS, GameType.SNG_WAITING_REAL_5CD, GameType.SNG_WAITING_PLAY};

    /**
     * Scheduled and running sit-and-go types. refreshAllRows re-derives tournament registration
     * for these, and ticket changes refresh them first.
     */
    private static final GameType[] activeGameTypes = new GameType[]{GameType.SCHEDULED_REAL, GameType.SCHEDULED_PLAY, GameType.SNG_RUNNING_REAL_TEXAS, GameType.SNG_RUNNING_REAL_OMAHA, GameType.SNG_RUNNING_REAL_7CS, GameType.SNG_RUNNING_REAL_5CD, GameType.SNG_RUNNING_PLAY};


    /**
     * Holds entries as class/listener pairs in one array, which is the layout fireEvent walks.
     */
    private EventListenerList listeners = new NoDuplicateEventListenerList();
    /**
     * GameType to a map of LobbyRowId to LobbyRow. Only the types filled in by the constructor
     * have a map. Other types make getRows, storeRow, hasRow and removeRow fail with a
     * NullPointerException.
     */
    private Map rowsByType = new HashMap();
    /**
     * GameType to the selected LobbyRowId. Every constructor type starts at LobbyRowId.NONE.
     */
    private Map selectedIds = new HashMap();
    /**
     * Holds both tournament registration states and waiting-list states. Every refresh method
     * reads from it.
     */
    private TourRegistrationManager registrationTable;
    private final QueryTreeFactory config;
    private GameModel session;
    private CrashReporter errorReporter;

    /**
     * Gives each supported type an empty row map and a NONE selection. Both maps must list the
     * same types, because lookups by type assume an entry exists.
     */
    public LobbyModel(QueryTreeFactory config, GameModel session, CrashReporter errorReporter) {
        this.config = config;
        this.session = session;
        this.errorReporter = errorReporter;
        this.registrationTable = new TourRegistrationManager(errorReporter);

        rowsByType.put(GameType.CASH_REAL_TEXAS, new HashMap());
        rowsByType.put(GameType.CASH_REAL_OMAHA, new HashMap());
        rowsByType.put(GameType.CASH_REAL_7CS, new HashMap());
        rowsByType.put(GameType.CASH_REAL_5CD, new HashMap());

        rowsByType.put(GameType.CASH_PLAY_TEXAS, new HashMap());
        rowsByType.put(GameType.CASH_PLAY_OMAHA, new HashMap());
        rowsByType.put(GameType.CASH_PLAY_7CS, new HashMap());
        rowsByType.put(GameType.CASH_PLAY_5CD, new HashMap());

        rowsByType.put(GameType.SCHEDULED_REAL, new HashMap());
        rowsByType.put(GameType.SCHEDULED_PLAY, new HashMap());
        rowsByType.put(GameType.SNG_WAITING_REAL_TEXAS, new HashMap());
        rowsByType.put(GameType.SNG_WAITING_REAL_OMAHA, new HashMap());
        rowsByType.put(GameType.SNG_WAITING_REAL_7CS, new HashMap());
        rowsByType.put(GameType.SNG_WAITING_REAL_5CD, new HashMap());
        rowsByType.put(GameType.SNG_WAITING_PLAY, new HashMap());
        rowsByType.put(GameType.SNG_RUNNING_REAL_TEXAS, new HashMap());
        rowsByType.put(GameType.SNG_RUNNING_REAL_OMAHA, new HashMap());
        rowsByType.put(GameType.SNG_RUNNING_REAL_7CS, new HashMap());
        rowsByType.put(GameType.SNG_RUNNING_REAL_5CD, new HashMap());
        rowsByType.put(GameType.SNG_RUNNING_PLAY, new HashMap());
        rowsByType.put(GameType.QUICK_SEAT, new HashMap());
        selectedIds.put(GameType.CASH_REAL_TEXAS, LobbyRowId.NONE);
        selectedIds.put(GameType.CASH_REAL_OMAHA, LobbyRowId.NONE);
        selectedIds.put(GameType.CASH_REAL_7CS, LobbyRowId.NONE);
        selectedIds.put(GameType.CASH_REAL_5CD, LobbyRowId.NONE);
        selectedIds.put(GameType.CASH_PLAY_TEXAS, LobbyRowId.NONE);
        selectedIds.put(GameType.CASH_PLAY_OMAHA, LobbyRowId.NONE);
        selectedIds.put(GameType.CASH_PLAY_7CS, LobbyRowId.NONE);
        selectedIds.put(GameType.CASH_PLAY_5CD, LobbyRowId.NONE);

        selectedIds.put(GameType.SCHEDULED_REAL, LobbyRowId.NONE);
        selectedIds.put(GameType.SCHEDULED_PLAY, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_WAITING_REAL_TEXAS, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_WAITING_REAL_OMAHA, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_WAITING_REAL_7CS, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_WAITING_REAL_5CD, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_WAITING_PLAY, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_RUNNING_REAL_TEXAS, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_RUNNING_REAL_OMAHA, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_RUNNING_REAL_7CS, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_RUNNING_REAL_5CD, LobbyRowId.NONE);
        selectedIds.put(GameType.SNG_RUNNING_PLAY, LobbyRowId.NONE);
        selectedIds.put(GameType.QUICK_SEAT, LobbyRowId.NONE);
    }

    /**
     * Searches each type's map in HashMap order, which is unspecified, so when one id is stored
     * under two types either row may come back. Returns EMPTY rather than null when nothing
     * matches.
     */
    public LobbyRow findRow(LobbyRowId rowId) {
        for (Iterator iterator = rowsByType.keySet().iterator(); iterator.hasNext();) {
            GameType type = (GameType) iterator.next();
            LobbyRow retVal = getRow(type, rowId);
            if (retVal != null) {
                return retVal;
            }
        }

        return LobbyRow.EMPTY;
    }

    public TourRegistrationManager getRegistrations() {
        return registrationTable;
    }

    /**
     * Fires SELECTED_ROW_CHANGED even when the id equals the one already stored.
     */
    public void setSelectedRowId(GameType type, LobbyRowId id) {
        selectedIds.put(type, id);
        fireEvent(ListEventType.SELECTED_ROW_CHANGED, type);
    }

    /**
     * Returns null for a type the constructor did not register.
     */
    public LobbyRowId getSelectedRowId(GameType type) {
        return (LobbyRowId) selectedIds.get(type);
    }

    /**
     * Concatenates the rows of every type. Neither the order of types nor the order of rows within
     * a type is defined.
     */
    public LobbyRow[] getAllRows() {
        List result = new ArrayList();
        for (Iterator iterator = rowsByType.keySet().iterator(); iterator.hasNext();) {
            GameType type = (GameType) iterator.next();
            Collections.addAll(result, getRows(type));
        }
        return (LobbyRow[]) result.toArray(new LobbyRow[result.size()]);
    }

    /**
     * Copies the map values into an array in HashMap iteration order, so callers must not rely on
     * row order.
     */
    public LobbyRow[] getRows(GameType type) {
        Map map = (Map) rowsByType.get(type);
        LobbyRow[] result = new LobbyRow[map.size()];
        int i = 0;
        for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
            result[i] = (LobbyRow) iterator.next();
            i++;
        }

        return result;
    }

    /**
     * A GameType.NULL request gives EMPTY. Otherwise a missing id gives null, which findRow relies
     * on to keep searching.
     */
    public LobbyRow getRow(GameType type, LobbyRowId rowId) {
        return (type == GameType.NULL) ? LobbyRow.EMPTY : (LobbyRow) ((Map) rowsByType.get(type)).get(rowId);
    }

    /**
     * Rewrites each stored row with its ticket flag recomputed and fires LIST_CHANGED only if the
     * type had rows. Storing during the values iteration works because storeRow replaces the value
     * of an existing key, which is not a structural change. That holds only while each row is
     * stored under its own getRowId.
     */
    private void refreshRows(GameType lobbyTypeChanged, List userPlayerIds) {
        Map byId = (Map) rowsByType.get(lobbyTypeChanged);
        if (!byId.isEmpty()) {
            for (Iterator iterator = byId.values().iterator(); iterator.hasNext();) {
                LobbyRow row = (LobbyRow) iterator.next();
                storeRow(lobbyTypeChanged, row.getRowId(), adjustForTickets(row, userPlayerIds));
            }

            fireEvent(ListEventType.LIST_CHANGED, lobbyTypeChanged);
        }
    }

    /**
     * Loads the full set of tournament states, then re-derives registration for every active type.
     * This fires LIST_CHANGED once per active type, even for empty types.
     */
    public void updatePlayers(TournamentKey registeredTournaments[]) {
        registrationTable.registerStates(registeredTournaments);
        refreshAllRows();
    }

    public void registerPlayer(TournamentKey key) {
        setPlayerStatus(key, RegistrationState.REGISTERED);
    }

    public void setRegisterPending(TournamentKey key) {
        setPlayerStatus(key, RegistrationState.REGISTER_PENDING);
    }

    public void setUnregisterPending(TournamentKey key) {
        setPlayerStatus(key, RegistrationState.UNREGISTER_PENDING);
    }

    public void unregisterPlayer(TournamentKey key) {
        setPlayerStatus(key, RegistrationState.UNREGISTERED);
    }

    /**
     * Refreshes the rows only when updateState reports a change, so setting the same state twice
     * fires no events.
     */
    private void setPlayerStatus(TournamentKey key, RegistrationState state) {
        boolean updated = registrationTable.updateState(key, state);
        if (updated) {
            refreshAllRows();
        }
    }

    /**
     * Loads waiting-list states and re-derives every waiting-type row. One LIST_CHANGED fires per
     * waiting type.
     */
    public void updateTables(WaitingListId registeredTables[]) {
        registrationTable.registerPlayers(registeredTables);
        replaceAllRows();
    }

    /**
     * Unlike the tournament path, the table setters below re-derive and notify every time, even
     * when the state is unchanged.
     */
    public void registerTable(WaitingListId id) {
        registrationTable.setPlayerState(id, RegistrationState.REGISTERED);
        replaceAllRows();
    }

    public void unregisterTable(WaitingListId id) {
        registrationTable.setPlayerState(id, RegistrationState.UNREGISTERED);
        replaceAllRows();
    }

    public void setTableRegisterPending(WaitingListId id) {
        registrationTable.setPlayerState(id, RegistrationState.REGISTER_PENDING);
        replaceAllRows();
    }

    public void setTableUnregisterPending(WaitingListId id) {
        registrationTable.setPlayerState(id, RegistrationState.UNREGISTER_PENDING);
        replaceAllRows();
    }

    /**
     * Pools real and play scheduled rows in a HashSet, so equal rows count once and the search
     * order is unspecified. The first row whose tournament reference string equals the key's value
     * wins. EMPTY means no match.
     */
    public LobbyRow findScheduledRowForPlayer(TournamentKey id) {
        Collection rows = ((Map) rowsByType.get(GameType.SCHEDULED_REAL)).values();
        Collection rows2 = ((Map) rowsByType.get(GameType.SCHEDULED_PLAY)).values();
        Set allRows = new HashSet();
        allRows.addAll(rows);
        allRows.addAll(rows2);

        for (java.util.Iterator iterator = allRows.iterator(); iterator.hasNext();) {
            LobbyRow row = (LobbyRow) iterator.next();
            if (row.hasTournamentReference()) {
                String tourId = row.getTournamentReference();
                if (tourId.equals(id.getValue())) {
                    return row;
                }
            }
        }

        return LobbyRow.EMPTY;
    }

    /**
     * Sets the waiting-list state to UNREGISTERED, then in each waiting type takes the first
     * matching row and stores it with UNREGISTERED status. The row stays in the map. LIST_CHANGED
     * fires only for types where a row was found.
     */
    public void removeTableRows(WaitingListId id) {
        registrationTable.setPlayerState(id, RegistrationState.UNREGISTERED);
        for (int i = 0; i < waitingGameTypes.length; i++) {
            GameType type = waitingGameTypes[i];
            LobbyRow row = findRowForTable(type, id);

            if (row != LobbyRow.EMPTY) {
                unregisterRow(type, row);
                fireEvent(ListEventType.LIST_CHANGED, type);
            }
        }

    }

    /**
     * Returns the first row, in map order, whose waiting-list id matches. EMPTY when none does,
     * and callers test for that by identity.
     */
    private LobbyRow findRowForTable(GameType type, WaitingListId id) {
        for (Iterator iterator = ((Map) rowsByType.get(type)).values().iterator(); iterator.hasNext();) {
            LobbyRow row = (LobbyRow) iterator.next();
            if (row.hasWaitingListId() && row.getWaitingListId() == id.getValue()) {
                return row;
            }
        }

        return LobbyRow.EMPTY;
    }

    /**
     * The row is re-stored under its own id, replacing the stored copy in place.
     */
    private void unregisterRow(GameType type, LobbyRow row) {
        row = row.withRegistrationStatus(RegistrationState.UNREGISTERED);
        storeRow(type, row.getRowId(), row);
    }

    /**
     * Adds or merges every incoming row, creating entries for new ids. If the batch carries the
     * currently selected id, SELECTED_ROW_CHANGED may follow.
     */
    public void updateRows(GameType type, LobbyRow rows[]) {
        for (int i = 0; i < rows.length; i++) {
            LobbyRow row = rows[i];
            LobbyRowId key = row.getRowId();
            updateRow(type, row, key);
        }

        refreshSelection(type, containsId((LobbyRowId) selectedIds.get(type), rows));
    }

    /**
     * Only ids already stored are merged, and unknown ids are logged and dropped. The selection
     * check still looks at the whole batch, so a dropped row carrying the selected id can still
     * trigger SELECTED_ROW_CHANGED.
     */
    public void replaceRows(GameType type, LobbyRow rows[]) {
        for (int i = 0; i < rows.length; i++) {
            LobbyRow row = rows[i];
            LobbyRowId key = row.getRowId();

            if (hasRow(type, key)) {
                updateRow(type, row, key);
            } else {
                Logger2.getInstance().debug(this, "Skipping update of lobby row id : " + key + " since we do not have it in the model.");
            }
        }

        refreshSelection(type, containsId((LobbyRowId) selectedIds.get(type), rows));
    }

    /**
     * Order matters. Tickets are set first, then tournament registration, then waiting-list state.
     * A row with both a tournament reference and a waiting-list id ends with the waiting-list
     * status, because refreshTable runs last.
     */
    private void updateRow(GameType type, LobbyRow row, LobbyRowId key) {
        row = adjustForTickets(row, getLobbyPlayers());
        row = refreshRegistration(row);
        row = refreshTable(row);
        putRow(type, key, row);
    }

    /**
     * Compares with equals. A NONE selection matches only a row whose id equals NONE.
     */
    private boolean containsId(LobbyRowId selectedId, LobbyRow rows[]) {
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].getRowId().equals(selectedId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the selection from the session on each call. The event fires only when the flag is set
     * and the type equals the visible sub view. For example, a SCHEDULED_REAL batch containing the
     * selected id while SCHEDULED_PLAY is shown fires nothing.
     */
    private void refreshSelection(GameType type, boolean refreshSelection) {
        LobbySelection selection = session.getLobbyModels().getLobbySelection();
        if (refreshSelection && type.equals(selection.getSubView())) {
            fireEvent(ListEventType.SELECTED_ROW_CHANGED, type);
        }

    }

    /**
     * Each removal goes through removeRow, which may clear the selection. No LIST_CHANGED fires
     * here; applyChanges sends one afterwards.
     */
    public void removeRows(GameType type, LobbyRow rows[]) {
        for (int i = 0; i < rows.length; i++) {
            LobbyRow row = rows[i];
            removeRow(type, row.getRowId());
        }

    }

    /**
     * Removes a row only where the stored row equals the given one, not just its id, so a stored
     * row that has changed since stays. The selection is not cleared here. One LIST_CHANGED with a
     * null lobby type fires whenever the array is non-empty, even if nothing matched.
     */
    public void removeRowsFromAllTypes(LobbyRow rows[]) {
        for (Iterator iterator = rowsByType.values().iterator(); iterator.hasNext();) {
            Map id2LobbyRow = (Map) iterator.next();
            for (int i = 0; i < rows.length; i++) {
                LobbyRow row = rows[i];
                LobbyRowId id = row.getRowId();
                LobbyRow oldValue = (LobbyRow) id2LobbyRow.get(id);
                if (oldValue != null && oldValue.equals(row)) {
                    id2LobbyRow.remove(id);
                }
            }

        }

        if (rows.length > 0) {
            fireEvent(ListEventType.LIST_CHANGED, null);
        }
    }

    public void removeRowsFor(LobbyId id) {
        purgeRows(id);
    }

    /**
     * Ids are collected first and removed afterwards, because removing from the map while
     * iterating its key set would throw ConcurrentModificationException. Events are sent only
     * after every type is purged, one per type that lost rows.
     */
    private void purgeRows(LobbyId lobbyId) {
        List fireEventFor = new ArrayList();
        for (Iterator iterator = rowsByType.keySet().iterator(); iterator.hasNext();) {
            GameType type = (GameType) iterator.next();
            Map id2Row = (Map) rowsByType.get(type);

            Iterator iterator1 = id2Row.keySet().iterator();
            List toRemove = new ArrayList();
            while (iterator1.hasNext()) {
                LobbyRowId rowId = (LobbyRowId) iterator1.next();
                LobbyRow row = (LobbyRow) id2Row.get(rowId);
                if (row.getLobbySubscription().matchesSession(lobbyId)) {
                    toRemove.add(rowId);
                }
            }

            for (Iterator iterator2 = toRemove.iterator(); iterator2.hasNext();) {
                LobbyRowId rowId = (LobbyRowId) iterator2.next();
                id2Row.remove(rowId);
            }

            if (toRemove.size() > 0) {
                fireEventFor.add(type);
            }
        }

        for (Iterator iterator = fireEventFor.iterator(); iterator.hasNext();) {
            GameType tgameTypeToFireFor = (GameType) iterator.next();
            fireEvent(ListEventType.LIST_CHANGED, tgameTypeToFireFor);
        }

    }

    /**
     * Only rows carrying TOURNAMENT_TICKET_TYPE change. The ticket flag is cleared, then set again
     * if any user ticket's getQuantity equals that type. For example, a row of type 3 with tickets
     * whose quantities are 1 and 3 ends with the ticket. A null row or null list returns the row
     * untouched.
     */
    private LobbyRow adjustForTickets(LobbyRow row, List userPlayers) {
        if (row != null && userPlayers != null && row.getAttributes().hasAttribute(LobbyKey.TOURNAMENT_TICKET_TYPE)) {
            row = row.withoutTicket();
            int rowTicketType = row.getAttributes().getInt(LobbyKey.TOURNAMENT_TICKET_TYPE);
            for (Iterator iterator = userPlayers.iterator(); iterator.hasNext(); ) {
                TourTicket ticket = (TourTicket)iterator.next();
                if (rowTicketType == ticket.getQuantity()) {
                    row = row.withTicket();
                    break;
                }
            }

        }
        return row;
    }

    /**
     * Re-derives tournament registration for every active type. LIST_CHANGED fires for each type,
     * even empty ones.
     */
    private void refreshAllRows() {
        GameType types[] = activeGameTypes;
        int count = types.length;
        for (int i = 0; i < count; i++) {
            GameType key = types[i];
            refreshRowsOf(key, (Map) rowsByType.get(key));
        }

    }

    /**
     * Replacing values under existing keys while iterating is allowed. This relies on each row
     * being stored under its own id.
     */
    private void refreshRowsOf(GameType key, Map id2LobbyRow) {
        for (Iterator iterator = id2LobbyRow.values().iterator(); iterator.hasNext();) {
            LobbyRow row = refreshRegistration((LobbyRow) iterator.next());
            storeRow(key, row.getRowId(), row);
        }

        fireEvent(ListEventType.LIST_CHANGED, key);
    }

    /**
     * Re-derives waiting-list state for every waiting type. LIST_CHANGED fires for each type, even
     * empty ones.
     */
    private void replaceAllRows() {
        GameType types[] = waitingGameTypes;
        int count = types.length;
        for (int i = 0; i < count; i++) {
            GameType key = types[i];
            replaceRowsOf(key, (Map) rowsByType.get(key));
        }

    }

    private void replaceRowsOf(GameType key, Map id2LobbyRow) {
        for (Iterator iterator = id2LobbyRow.values().iterator(); iterator.hasNext();) {
            LobbyRow row = refreshTable((LobbyRow) iterator.next());
            storeRow(key, row.getRowId(), row);
        }

        fireEvent(ListEventType.LIST_CHANGED, key);
    }

    /**
     * Rows without a tournament reference, and null rows, pass through unchanged. Otherwise the
     * status comes from the state table for a key built from the reference string.
     */
    private LobbyRow refreshRegistration(LobbyRow row) {
        if (row != null && row.hasTournamentReference()) {
            TournamentKey rowKey = new TournamentKey(row.getTournamentReference());
            RegistrationState state = registrationTable.getState(rowKey);
            row = row.withRegistrationStatus(state);
        }
        return row;
    }

    /**
     * Rows without a waiting-list id, and null rows, pass through unchanged. Otherwise the status
     * comes from the waiting-list state for that id.
     */
    private LobbyRow refreshTable(LobbyRow row) {
        if (row != null && row.hasWaitingListId()) {
            WaitingListId rowKey = new WaitingListId(row.getWaitingListId());
            RegistrationState state = registrationTable.getPlayerState(rowKey);
            row = row.withRegistrationStatus(state);
        }
        return row;
    }

    /**
     * The incoming row is merged onto the stored row, or onto a blank LobbyRow for the key when
     * none is stored, and the result replaces the entry.
     */
    private void putRow(GameType type, LobbyRowId key, LobbyRow try_row_with_created_by) {
        LobbyRow row = new LobbyRow(key);
        if (hasRow(type, key)) {
            row = getRow(type, key);
        }
        row = LobbyRow.merge(row, try_row_with_created_by);

        storeRow(type, key, row);
    }

    /**
     * Overwrites any row already stored under the id. Throws a NullPointerException for a type
     * without a map.
     */
    void storeRow(GameType type, LobbyRowId id, LobbyRow row) {
        Map rows = (Map) rowsByType.get(type);
        rows.put(id, row);
    }

    boolean hasRow(GameType type, LobbyRowId key) {
        Map rows = (Map) rowsByType.get(type);
        return rows.containsKey(key);
    }

    /**
     * The ids are compared by equals, so the selection is cleared whenever the stored selected id
     * equals key.
     */
    void removeRow(GameType type, LobbyRowId key) {
        if (key != null && key.equals(getSelectedRowId(type))) {
            setSelectedRowId(type, LobbyRowId.NONE);
        }
        // The selection is cleared before the row is removed, so listeners handling
        // SELECTED_ROW_CHANGED can still look the row up.
        Map rows = (Map) rowsByType.get(type);
        rows.remove(key);
    }

    /**
     * Applies the player filter, then the not-full filter, then the query filters to a copy of the
     * type's rows. The selection must be non-null, because filterRows always asks it for the
     * scheduled view.
     */
    public LobbyRow[] getRows(GameType selectedView, boolean showOnlyGamesWithPlayers, boolean showOnlyNotFullGames, QueryNodeData filters[], LobbySelection selection) {
        LobbyRow rows[] = getRows(selectedView);

        if (showOnlyGamesWithPlayers) {
            rows = filterWithPlayers(rows, selection);
        }

        if (showOnlyNotFullGames) {
            rows = filterNotFull(rows, selection);
        }

        rows = filterRows(rows, filters, selection.isScheduledView());
        return rows;
    }

    /**
     * Rows with a tournament reference or waiting-list id always pass. Other rows need a
     * SmallBetRule among the filters and fail without one. Their small bet is narrowed to int and
     * passed as both ends of the range test.
     */
    private boolean matchesCompetition(LobbyRow row, QueryNodeData filters[]) {
        boolean isTalroTixRow = !row.hasTournamentReference() && !row.hasWaitingListId();
        if (!isTalroTixRow) {
            return true;
        }

        SmallBetRule rule = SmallBetRule.findByAttributes(filters);
        if (rule == null) {
            return false;
        }
        RangeTest test = rule.getPredicate();

        int amount = (int) row.getTalroTixSmallBet().getAmount();
        if (!test.matches(amount, amount)) {
            return false;
        }
        return true;
    }

    /**
     * Null or empty filters return the input array as is, and hidden-row removal is skipped too.
     * Otherwise the query trees are built once per call and shared by every row.
     */
    private LobbyRow[] filterRows(LobbyRow rows[], QueryNodeData filters[], boolean isKView) {
        if (filters == null || filters.length == 0) {
            return rows;
        }
        List treeFilters = config.buildTrees(filters);
        List result = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            LobbyRow row = rows[i];
            if (!matchesAll(filters, treeFilters, row)) {
                continue;
            }
            result.add(row);
        }

        removeHiddenRows(isKView, filters, result);
        return (LobbyRow[]) result.toArray(new LobbyRow[result.size()]);
    }

    /**
     * All six tests are evaluated for every row before being combined, so each runs even after an
     * earlier one has failed. The subscription test needs the row's lobby id among the built
     * trees.
     */
    private boolean matchesAll(QueryNodeData[] filters, List treeFilters, LobbyRow row) {
        boolean subscriptionMatch = treeFilters.contains(row.getLobbySubscription().getLobbyId());
        boolean competitionMatch = matchesCompetition(row, filters);
        boolean bettingMatch = QueryParser.matchesLimitType(row.getBettingType(), filters);
        boolean rowFilterMatch = matchesRowFilter(row, filters);
        boolean genericMatch = matchesGenericFilter(row, filters);
        boolean lobbyFilterMatch = matchesLobbyFilter(row, filters);
        return subscriptionMatch && competitionMatch && bettingMatch && rowFilterMatch &&
                genericMatch && lobbyFilterMatch;
    }

    private boolean matchesLobbyFilter(LobbyRow row, QueryNodeData[] filters) {
        return tournamentFilter.matches(row, filters);
    }

    /**
     * Only the first generic node, in the order the filters list them, decides. For example,
     * filters of SCHEDULED_TOURNAMENT_HIDE, GENERIC_3 and GENERIC_1 keep GENERIC_3 and GENERIC_1
     * in that order, so the row's GENERIC_3 attribute is the result. With no generic node, the row
     * passes.
     */
    private boolean matchesGenericFilter(LobbyRow row, QueryNodeData[] filters) {
        boolean matchesGenericAttributes = true;
        List genericNodes = Arrays.asList(new QueryNodeData[] { QueryNodeData.GENERIC_0, QueryNodeData.GENERIC_1,
                QueryNodeData.GENERIC_2, QueryNodeData.GENERIC_3, QueryNodeData.GENERIC_4, QueryNodeData.GENERIC_5,
                QueryNodeData.GENERIC_6, QueryNodeData.GENERIC_7, QueryNodeData.GENERIC_8, QueryNodeData.GENERIC_9 });
        List filterOptions = new ArrayList(Arrays.asList(filters));
        filterOptions.retainAll(genericNodes);
        if (filterOptions.size() > 0) {
            matchesGenericAttributes = row.getBooleanAttribute((QueryNodeData) filterOptions.get(0));
        }
        return matchesGenericAttributes;
    }

    private boolean matchesRowFilter(LobbyRow row, QueryNodeData[] filters) {
        return rowFilter.accepts(row, filters);
    }

    /**
     * Changes the given list in place through its iterator. Only in the scheduled view, and only
     * when the hide filter is present, are rows dropped unless their status is OPEN or ANNOUNCED.
     */
    protected void removeHiddenRows(boolean isKView, QueryNodeData[] filters, List rows) {
        if (isKView && hasHideScheduled(filters)) {
            for (Iterator it = rows.iterator(); it.hasNext();) {
                LobbyRow row = (LobbyRow) it.next();
                if ((row.getTournamentStatus() == TournamentStatus.OPEN)
                        || (row.getTournamentStatus() == TournamentStatus.ANNOUNCED)) {
                	 // keep the row
                } else {
                	 it.remove();
                }
            }
        }
    }

    /**
     * Compares by identity against the hide constant.
     */
    private boolean hasHideScheduled(QueryNodeData[] filters) {
        for (QueryNodeData queryNodeData : filters) {
            if (queryNodeData == QueryNodeData.SCHEDULED_TOURNAMENT_HIDE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scheduled and running views keep every row. Elsewhere a row stays only while seated players
     * are fewer than max seats, so a row with 6 of 6 seats taken is dropped and 5 of 6 stays.
     */
    private LobbyRow[] filterNotFull(LobbyRow rows[], LobbySelection selection) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            if (selection.isScheduledOrSngRunningView()) {
                result.add(rows[i]);
            } else if (rows[i].getSeatedPlayers() < rows[i].getMaxSeats()) {
                result.add(rows[i]);
            }
        }

        return (LobbyRow[]) result.toArray(new LobbyRow[result.size()]);
    }

    /**
     * Scheduled and running views keep every row. Elsewhere a row with zero seated players is
     * dropped.
     */
    private LobbyRow[] filterWithPlayers(LobbyRow rows[], LobbySelection selection) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            if (selection.isScheduledOrSngRunningView()) {
                result.add(rows[i]);
            } else if (rows[i].getSeatedPlayers() > 0) {
                result.add(rows[i]);
            }
        }

        return (LobbyRow[]) result.toArray(new LobbyRow[result.size()]);
    }

    /**
     * Order matters. Stored rows come first, so replaceRows can then merge onto ids just created,
     * and removals run last. An id in both the store and remove batches ends up removed. A single
     * LIST_CHANGED closes the batch.
     */
    public void applyChanges(GameType game, LobbyRow rowsToStore[], LobbyRow rowsToUpdate[], LobbyRow rowsToRemove[]) {
    		updateRows(game, rowsToStore);
    		replaceRows(game, rowsToUpdate);
    		removeRows(game, rowsToRemove);
    		fireEvent(ListEventType.LIST_CHANGED, game);
    }

    /**
     * The elements are cast to TourTicket by adjustForTickets.
     */
    private List getLobbyPlayers() {
        return session.getClientUserInfo().getTournamentTickets();
    }

    public void addListener(ListEventListener listener) {
        listeners.add(ListEventListener.class, listener);
    }

    public void removeListener(ListEventListener listener) {
        listeners.remove(ListEventListener.class, listener);
    }

    /**
     * Walks the class/listener pairs from the end, so the most recently added listener hears
     * first. Each listener gets its own ListEvent. An exception from one listener is logged and
     * reported, and the rest are still notified. lobbyType may be null.
     */
    public void fireEvent(ListEventType type, GameType lobbyType) {
        Object l[] = listeners.getListenerList();
        for (int i = l.length - 2; i >= 0; i -= 2) {
            try {
                if (l[i] == ListEventListener.class) {
                    ((ListEventListener) l[i + 1]).onEvent(new ListEvent(type, lobbyType));
                }
            } catch (Exception ex) {
                Logger2.getInstance().exception(ex);
                errorReporter.reportException("Listener exception", ex, false);
            }
        }
    }

    public RegistrationState getRegistrationStatus(TournamentKey key) {
        return registrationTable.getState(key);
    }

    /**
     * Only TOURNAMENT_TICKETS_CHANGED matters. The ticket list is read once and reused for active
     * types, then waiting types. Each type that holds rows fires LIST_CHANGED.
     */
    public void onEvent(AccountEvent event) {
        if (AccountEventType.TOURNAMENT_TICKETS_CHANGED.equals(event.getType())) {
            List userPlayerIds = getLobbyPlayers();
            GameType activeTypes[] = activeGameTypes;
            int i = 0;
            for (int count = activeTypes.length; i < count; i++) {
                GameType activeLobbyType = activeTypes[i];
                refreshRows(activeLobbyType, userPlayerIds);
            }

            GameType waitingTypes[] = waitingGameTypes;
            i = 0;
            for (int count = waitingTypes.length; i < count; i++) {
                GameType tableGameType = waitingTypes[i];
                refreshRows(tableGameType, userPlayerIds);
            }

        }

    }

    /**
     * On a general change that allows add-ons, a key built from the tournament name is marked
     * REGISTERED. Rows refresh only if that state actually changed.
     */
    public void onEvent(TournamentEvent event) {
        Tournament2 tournament = event.getTournament();
        if (event.getType() == TournamentEventType.GENERAL_CHANGE && tournament.isAddonAllowed()) {
            TournamentKey addonOwner = new TournamentKey(tournament.getName());
            registerPlayer(addonOwner);
        }
    }

    /**
     * Sums seated players over rows whose subscription lobby id is in keys. The for-update adds
     * each row after the body assigns it. An empty key list gives 0.
     */
    public int countPlayers(GameType type, List keys) {
        int count = 0;
        LobbyRow row;
        for (Iterator i = getRowsInList(type, keys).iterator(); i.hasNext(); count += row.getSeatedPlayers()) {
            row = (LobbyRow) i.next();
        }

        return count;
    }

    public int countRows(GameType type, List keys) {
        return getRowsInList(type, keys).size();
    }

    /**
     * Returns null when the selected id, including NONE, is not stored under the type.
     */
    public LobbyRow getSelectedRow(GameType type) {
        LobbyRowId selectedId = getSelectedRowId(type);
        return getRow(type, selectedId);
    }

    /**
     * Keeps rows whose subscription lobby id is contained in keys, in map iteration order.
     */
    private List getRowsInList(GameType type, List keys) {
        List result = new LinkedList();
        for (Iterator iterator = ((Map) rowsByType.get(type)).values().iterator(); iterator.hasNext();) {
            LobbyRow row = (LobbyRow) iterator.next();
            if (keys.contains(row.getLobbySubscription().getLobbyId())) {
                result.add(row);
            }
        }

        return result;
    }
}
