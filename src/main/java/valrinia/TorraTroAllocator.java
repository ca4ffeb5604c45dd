/*
 * Picks a table for a quick-seat request from groups of lobby rows, each group holding the tables
 * with one seated-player count. The groups arrive in priority order. addSeatedTable files each row
 * into every group whose count equals the row's seated players. pickTable then walks the groups in
 * that order and returns a random table from the first group that has a valid one. A table is
 * valid when its id is not banned and its table state does not report it opened.
 */
package valrinia;

import app.client2.GameModel;
import app.error2.ConfigException;
import app.i18n.MonetaryType;
import app.lobby3.LobbyRow;
import app.log.Logger2;
import app.sessions.SessionId;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class TorraTroAllocator
{

    /**
     * The list order decides priority, because pickTable returns from the first group that yields
     * a valid table.
     */
    private List seatGroups;
    /**
     * Used here only to label the toString output.
     */
    private TorraTroMode mode;
    private GameModel service;

    /**
     * Keeps the caller's list itself, so addSeatedTable fills the same SeatGroup objects the
     * caller passed in.
     */
    public TorraTroAllocator(List seatGroups, TorraTroMode mode, GameModel service)
    {
        this.seatGroups = seatGroups;
        this.mode = mode;
        this.service = service;
    }

    /**
     * Returns a random valid table from the first seat group that has one,
     * or <code>null</code> if no group has a valid table.
     */
    @SuppressWarnings("unchecked")
    public LobbyRow pickTable(List inexcusableTableIds)
    {
        logTorraTro("The banned tables are:" + inexcusableTableIds);
        for (SeatGroup seatGroup : (List<SeatGroup>) seatGroups)
        {
            LobbyRow table = pickFromGroup(seatGroup.tables, inexcusableTableIds);
            if (table != null)
            {
                return table;
            }
        }

        // Reached when every group is empty or all of its tables are banned or excluded.
        return null;
    }

    @SuppressWarnings("unchecked")
    private LobbyRow pickFromGroup(List tables, List tableIds)
    {
        List validTables = filterAvailable(tables, tableIds);
        // filterAvailable reports no candidates with null; the size check also covers an empty
        // list.
        if (validTables == null || validTables.size() == 0)
        {
            return null;
        }

        // A fresh Random picks uniformly; with three valid tables, index 0, 1 or 2 each has an
        // equal chance.
        return (LobbyRow) validTables.get(new Random().nextInt(validTables.size()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString()
    {
        StringBuffer out = new StringBuffer();

        out.append("QS: TorraTro\n");
        out.append(String.format("QS: Desc prio, tables.(%s)\n[Taken seats] <Name, Id, RM/PM, No. seated, (Op. group)>\n", mode));
        for (SeatGroup seatGroup : (List<SeatGroup>) seatGroups)
        {
            StringBuffer seatGroupStr = new StringBuffer();
            boolean first = true;
            seatGroupStr.append(String.format("QS: [%s]-[", seatGroup.seatCount));

            for (LobbyRow row : (List<LobbyRow>) seatGroup.tables)
            {
                // Any monetary type other than real money prints as PM.
                boolean isReal = MonetaryType.REAL_MONEY.equals(row.getMonetaryType());
                // The first entry gets no leading comma, and an empty operator group prints as
                // (Network).
                seatGroupStr.append(String.format("%s<%s, %s, %s, %s, %s>", first ? "" : ",",
                    row.getTalroTixTableName(), row.getId(), isReal ? "RM" : "PM", row.getSeatedPlayers(),
                    row.getOperatorGroup().equals("") ? "(Network)" : "(" + row.getOperatorGroup() + ")"));
                first = false;
            }

            seatGroupStr.append("]\n");
            out.append(seatGroupStr);
        }

        return out.toString();
    }

    public void addSeatedTable(LobbyRow candidate)
    {
        boolean hasBeenInserted = false;
        int seatedPlayers = candidate.getSeatedPlayers();
        for (SeatGroup seatGroup : (List<SeatGroup>) seatGroups)
        {

            // There is no break, so the table is added to every group with this count, not only
            // the first one.
            if (seatGroup.seatCount == seatedPlayers)
            {
                seatGroup.tables.add(candidate);
                hasBeenInserted = true;
            }
        }

        // The table is only logged and not filed when no group has its count; for example, groups
        // for 0 to 9 with 10 seated players.
        if (! hasBeenInserted)
        {
            logTorraTro(String.format("Did not add the table(%s) as seatedPlayers(%s) was out of our scope. ", 
                    candidate.getTalroTixTableName(), seatedPlayers));
        }
    }

    private void logTorraTro(String debugStr)
    {
        Logger2.getInstance().debug(null, "QS: " + debugStr);
    }

    /**
     * @param banned Banned table ids
     * @return if there are any valid tables to seat in returns a list of valid
     *         tables. If there are no valid tables this will return
     *         <code>null</code>.
     */
    @SuppressWarnings("unchecked")
    public List filterAvailable(List allTables, List banned)
    {
        // An empty input gives null rather than an empty list, just as an input with no valid rows
        // does.
        if (allTables.size() < 1)
        {
            return null;
        }

        List valid = new LinkedList();
        for (LobbyRow row : (List<LobbyRow>) allTables)
        {
            // The id is autoboxed to a Long for contains, so banned must hold Long values; Integer
            // ids would never match.
            long tableId = row.getId();
            if (!banned.contains(tableId) && !isExcluded(row))
            {
                valid.add(row);
            }
        }

        if (valid.size() < 1)
        {
            return null;
        }

        return valid;
    }

    private boolean isExcluded(LobbyRow row)
    {
        // The session is built from the row id value, not from the getId value used for the banned
        // check.
        SessionId sessionId = SessionId.forTable(row.getRowId().getValue());
        try
        {
            // A table whose state reports opened counts as excluded.
            return service.getTableState(sessionId).isOpened();
        }
        catch (ConfigException e)
        {
            // If the state lookup throws ConfigException, the table is treated as not excluded and
            // stays a candidate.
            return false;
        }
    }


}
