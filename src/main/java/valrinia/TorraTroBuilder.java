package valrinia;

import app.client2.GameModel;
import app.lobby3.LobbyRow;
import app.lobby5.GameType;
import app.log.Logger2;
import app.poker.query.QueryNodeData;
import app.poker.query.QueryTreeFactory;

import game.context.GameStateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder for {@link TorraTroAllocator} instances that can be used to look up an available table when you're doing a quick-seat operation.
 */
public class TorraTroBuilder
{
    /**
     * The table manager that we use to query against.
     */
    private GameStateView tableManager;

    /**
     * A map maintaining the order of table selections, keyed by mode.
     */
    private Map seatOrders = new HashMap();

    /**
     * The current operating mode. Defaults to {@link TorraTroMode#FILL_TABLES}.
     */
    private TorraTroMode mode = TorraTroMode.FILL_TABLES;

    /**
     * Resolver used by this builder.
     */
    private QueryTreeFactory queryResolver;
    private GameModel service;


    public TorraTroBuilder(GameStateView tableManager, TorraTroMode mode, QueryTreeFactory queryResolver, GameModel service)
    {
        this.tableManager = tableManager;
        // Replaces the FILL_TABLES field default with the supplied mode.
        this.mode = mode;
        this.queryResolver = queryResolver;
        this.service = service;

        // Seat orders are built anew for each builder instance.
        initSeatOrders();
    }


    @SuppressWarnings("unchecked")
    private void initSeatOrders()
    {
        // Order of table match attempts if we are in CREATE_TABLES seat matching mode
        Map createFirst = new HashMap();
        // Each list gives the seated-player counts to try, in order. Ten seats here try 4, 3, 2, 1
        // seated, then 5 to 7, then empty tables before 8 and 9.
        createFirst.put(QueryNodeData.TEN_SEATS, Arrays.asList(new Integer[]{4, 3, 2, 1, 5, 6, 7, 0, 8, 9}));
        createFirst.put(QueryNodeData.NINE_SEATS, Arrays.asList(new Integer[]{4, 3, 2, 1, 5, 6, 0, 7, 8}));
        createFirst.put(QueryNodeData.EIGHT_SEATS, Arrays.asList(new Integer[]{4, 3, 2, 1, 5, 0, 6, 7}));
        createFirst.put(QueryNodeData.SEVEN_SEATS, Arrays.asList(new Integer[]{3, 2, 1, 4, 0, 5, 6}));
        createFirst.put(QueryNodeData.SIX_SEATS, Arrays.asList(new Integer[]{3, 2, 1, 4, 0, 5}));
        createFirst.put(QueryNodeData.FIVE_SEATS, Arrays.asList(new Integer[]{2, 1, 3, 0, 4}));
        createFirst.put(QueryNodeData.FOUR_SEATS, Arrays.asList(new Integer[]{2, 1, 0, 3}));
        createFirst.put(QueryNodeData.THREE_SEATS, Arrays.asList(new Integer[]{1, 2, 0}));
        createFirst.put(QueryNodeData.HEADS_UP, Arrays.asList(new Integer[]{1, 0}));
        // Every mode needs an entry, since createAllocator looks up the map for the current mode
        // and uses it directly.
        seatOrders.put(TorraTroMode.CREATE_TABLES, createFirst);

        // Order of table match attempts if we are in FILL_TABLES seat matching mode
        Map fillAll = new HashMap();
        // Fullest first: a ten-seat table with 9 seated is tried before one with 8, down to empty
        // tables.
        fillAll.put(QueryNodeData.TEN_SEATS, Arrays.asList(new Integer[]{9, 8, 7, 6, 5, 4, 3, 2, 1, 0}));
        fillAll.put(QueryNodeData.NINE_SEATS, Arrays.asList(new Integer[]{8, 7, 6, 5, 4, 3, 2, 1, 0}));
        fillAll.put(QueryNodeData.EIGHT_SEATS, Arrays.asList(new Integer[]{7, 6, 5, 4, 3, 2, 1, 0}));
        fillAll.put(QueryNodeData.SEVEN_SEATS, Arrays.asList(new Integer[]{6, 5, 4, 3, 2, 1, 0}));
        fillAll.put(QueryNodeData.SIX_SEATS, Arrays.asList(new Integer[]{5, 4, 3, 2, 1, 0}));
        fillAll.put(QueryNodeData.FIVE_SEATS, Arrays.asList(new Integer[]{4, 3, 2, 1, 0}));
        fillAll.put(QueryNodeData.FOUR_SEATS, Arrays.asList(new Integer[]{3, 2, 1, 0}));
        fillAll.put(QueryNodeData.THREE_SEATS, Arrays.asList(new Integer[]{2, 1, 0}));
        fillAll.put(QueryNodeData.HEADS_UP, Arrays.asList(new Integer[]{1, 0}));
        seatOrders.put(TorraTroMode.FILL_TABLES, fillAll);

        // Order of table match attempts if we are in QS_ONLY_OPTIMIZED seat matching mode
        Map qsOnly = new HashMap();
        // Tables with at least two free seats come first, fullest first; then one free seat (9 of
        // 10); empty tables come last.
        qsOnly.put(QueryNodeData.TEN_SEATS, Arrays.asList(new Integer[]{8, 7, 6, 5, 4, 3, 2, 1, 9, 0}));
        qsOnly.put(QueryNodeData.NINE_SEATS, Arrays.asList(new Integer[]{7, 6, 5, 4, 3, 2, 1, 8, 0}));
        qsOnly.put(QueryNodeData.EIGHT_SEATS, Arrays.asList(new Integer[]{6, 5, 4, 3, 2, 1, 7, 0}));
        qsOnly.put(QueryNodeData.SEVEN_SEATS, Arrays.asList(new Integer[]{5, 4, 3, 2, 1, 6, 0}));
        qsOnly.put(QueryNodeData.SIX_SEATS, Arrays.asList(new Integer[]{4, 3, 2, 1, 5, 0}));
        qsOnly.put(QueryNodeData.FIVE_SEATS, Arrays.asList(new Integer[]{3, 2, 1, 4, 0}));
        qsOnly.put(QueryNodeData.FOUR_SEATS, Arrays.asList(new Integer[]{2, 1, 3, 0}));
        qsOnly.put(QueryNodeData.THREE_SEATS, Arrays.asList(new Integer[]{1, 2, 0}));
        // Heads-up has the same order in every mode.
        qsOnly.put(QueryNodeData.HEADS_UP, Arrays.asList(new Integer[]{1, 0}));
        seatOrders.put(TorraTroMode.QS_ONLY_OPTIMIZED, qsOnly);
    }


    /**
     * Returns a {@link TorraTroAllocator} configured with the supplied query
     * types and this builder's configurations, filled with the quick seat
     * tables whose query id matches.
     * <p>
     * The first node type in the array that has a seat order is used.
     *
     * @param nodeTypes an array of {@link QueryNodeData} representing the trees to
     *            associate
     */
    public TorraTroAllocator build(QueryNodeData[] nodeTypes)
    {
        LobbyRow[] torraTroTables = tableManager.getOptions().getRows(GameType.QUICK_SEAT);


        // The allocator is non-null only if nodeTypes contains a type that has a seat order.
        TorraTroAllocator allocator = createAllocator(nodeTypes);
        if (allocator == null)
        {
            return null;
        }

        //Filter and add all the seated tables.
        List queryIds = queryResolver.buildTrees(nodeTypes);

        for (LobbyRow table : torraTroTables)
        {
            // Tables whose query id is not among the built trees' ids are only logged and never
            // offered.
            if (queryIds.contains(table.getLobbySubscription().getLobbyId()))
            {
                allocator.addSeatedTable(table);
            }
            else
            {
                String debugStr = "Skipped table as it's queryId does not match ours. name:" + table.getTalroTixTableName();
                logTorraTro(debugStr);
            }
        }

        Logger2.getInstance().debug(null, "\nTorraTro, " + allocator.toString());
        return allocator;
    }

    private void logTorraTro(String debugStr)
    {
        Logger2.getInstance().debug(null, "QS: " + debugStr);
    }

    /**
     * Creates the allocator instance.
     *
     * @param nodeTypes the configuration for this instance.
     * @return a <code>TorraTroAllocator</code> instance, or <code>null</code> if
     * no node types were supplied or none of them has a seat order.
     */
    @SuppressWarnings("unchecked")
    protected TorraTroAllocator createAllocator(QueryNodeData[] nodeTypes)
    {
        // A null array yields no allocator.
        if (nodeTypes == null)
        {
            return null;
        }

        Map orderingMap = (Map) seatOrders.get(mode);
        // The order of nodeTypes decides, e.g. {NINE_SEATS, SIX_SEATS} uses the nine-seat order.
        QueryNodeData legalType = firstSupportedSize(Arrays.asList(nodeTypes), orderingMap.keySet());
        if (legalType == null)
        {
            return null;
        }


        List seatOrder = (List) orderingMap.get(legalType);
        List seatGroups = toSeatGroups(seatOrder);
        return new TorraTroAllocator(seatGroups, mode, service);
    }


    /**
     * Returns the first node type from the supplied list that is also found in
     * the result or <code>null</code> if no element was found.
     *
     * @param validNodes a <code>List</code> of <code>QueryNodeData</code> to
     *            search
     * @param result the collection of valid node types
     * @return a <code>QueryNodeData</code> or <code>null</code>.
     */
    private QueryNodeData firstSupportedSize(List validNodes, Collection result)
    {
        // Scans in list order, so the caller's order sets priority.
        for (QueryNodeData nodeType : (List<QueryNodeData>) validNodes)
        {
            if (result.contains(nodeType))
            {
                return nodeType;
            }
        }

        return null;
    }


    /**
     * Transforms the supplied order of seated player counts into a
     * corresponding list of groups in the same order.
     */
    @SuppressWarnings("unchecked")
    protected List toSeatGroups(List order)
    {
        List seatGroups = new ArrayList();
        for (int i = 0; i < order.size(); i++)
        {
            int seatCount = ((Integer) order.get(i)).intValue();
            // Keeping index i preserves the seat order, which becomes the group priority in
            // pickTable.
            seatGroups.add(i, new SeatGroup(seatCount));
        }

        return seatGroups;
    }

}
