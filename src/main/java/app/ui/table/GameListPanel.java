/*
 * Swing panel that shows one lobby list as a JTable and turns user input into named actions sent
 * to a single ActionHandler. refresh builds the table for the current game type: cash lists get
 * the cash model, scheduled lists the default tournament model and other lists the compact model,
 * each a GameTableModel pairing cell formatters with per-column comparators. Selection changes,
 * double clicks and filter toggles become action strings through fireAction, while refreshItems
 * loads new rows and picks the row to select. setTableType, the column-name setters and
 * setListener need to be called before refresh and before any filter event arrives.
 */
package app.ui.table;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.display.CellFormatter;
import app.display.TableColumns;
import app.graphics.GeometryConverter;
import app.graphics.LayoutConstants;
import app.lobby.TableFilter;
import app.lobby.actions.LobbyQueryFilter;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import lingo.MessageProvider;
import app.model3.ItemComboBox;
import app.model3.Refreshable;
import app.poker.query.QueryNodeData;
import app.sessions.ChainComparator;
import app.sessions.ComparatorHistory;
import app.settings2.ClientSettings;
import app.tabs.buttons.IconLabelRenderer;
import app.tabs.buttons.IconTableCellRenderer;
import app.tabs.buttons.NamedCheckBox;
import app.tabs.buttons.SortableTableModel;
import app.tabs.buttons.SymbolCellRenderer;
import app.ui.listheader.ListHeaderLayout;
import app.ui.scrollbar.TopViewLayout;
import definitions.ConfigDefinitions;
import filter.GameRules;
import filter.GameOption;
import filter.GameTableModel;
import filter.LobbyFilterType;
import game.sort.ActiveGamesComparator;
import game.sort.ActivePlayersComparator;
import game.sort.AveragePotComparator;
import game.sort.BooleanFlagComparator;
import game.sort.TalroTixNameComparator;
import game.sort.EnrolledComparator;
import game.sort.FavoriteComparator;
import game.sort.FlaggedComparator;
import game.sort.GameTypeComparator;
import game.sort.GameTypeOrderComparator;
import game.sort.GameVariantComparator;
import game.sort.LimitTypeComparator;
import game.sort.MaxSeatsComparator;
import game.sort.NumericComparator;
import game.sort.StakesComparator;
import game.sort.TournamentNameComparator;
import game.sort.TournamentStatusComparator;
import game.sort.VariationComparator;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

public class GameListPanel extends BasePanel implements ActionListener, MouseListener, ListSelectionListener
{
    /**
     * Receiver of every action string; valueChanged and mouseClicked check it for null, but
     * fireAction itself does not.
     */
    protected ActionHandler listener;

    /**
     * Only read in this class; the is...FilterSelected methods treat a null box as unselected.
     */
    protected NamedCheckBox emptyFilter;
    protected NamedCheckBox fullFilter;

    private JTable table;

    /**
     * Column widths per list kind: refresh pairs columnsOne with the cash table, columnsTwo with
     * scheduled lists and columnsThree with the rest, and the column-name arrays the same way.
     */
    private int[] columnsOne = LayoutConstants.POT_LABEL_WIDTHS;
    private int[] columnsTwo = LayoutConstants.ACTION_BAR_WIDTHS;
    private int[] columnsThree = LayoutConstants.CARD_OFFSETS;
    private String[] columnNamesOne;
    private String[] columnNamesTwo;
    private String[] columnNamesThree;
    private GameTableModel renderersOne;
    private GameTableModel renderersTwo;
    private GameTableModel renderersThree;
    /**
     * True only while refreshItems rewrites the rows, so valueChanged ignores the selection events
     * this causes.
     */
    private boolean updatingSelection = false;
    /**
     * Set once a selection change is reported with a handler present and never cleared in this
     * class; from then on refreshItems keeps the previous selection instead of moving to the first
     * row.
     */
    private boolean selectionChangedByUser = false;

    private GameType tableType;
    private GameModel context;
    private GameRules sorter;
    /**
     * Set when the last click missed every row; refreshItems then leaves the table without a
     * selection.
     */
    private boolean clickedOutsideRows = false;

    private List listeners;

    protected String keyPrefix;

    public GameListPanel(GameModel client, ComponentBuilder componentBuilder, ClientSettings resourceAccessor, String keyPrefix)
    {
        super(false, componentBuilder, new DefaultButtonFactory());
        this.keyPrefix = keyPrefix;
        setContext(client);
        MessageProvider messages = componentBuilder.getResources();
        // The sorter gets the message provider and the brand currency from the settings.
        sorter = new GameRules(messages, resourceAccessor.getBrandCurrency());
        TableFilter filter = new TableFilter(client);
        TableColumns cellFormatters = new TableColumns(messages, filter, client.getStarPlayers());
        // All three models are built up front; refresh later picks one by game type.
        renderersOne = createDefaultModel(cellFormatters.getTournamentRowFormatters());
        renderersTwo = createCompactModel(cellFormatters.getTournamentCompactFormatters());
        renderersThree = createFullModel(filter, resourceAccessor, cellFormatters.getCashRowFormatters());
        listeners = new LinkedList();
    }

    public void setContext(GameModel context)
    {
        this.context = context;
    }

    public void setTableType(GameType tableType)
    {
        this.tableType = tableType;
    }

    public void setListener(ActionHandler listener)
    {
        this.listener = listener;
    }

    public void refresh(ConfigDefinitions cfg)
    {
        setBounds(computeBounds(cfg));
        setOpaque(true);

        Rectangle bounds = GeometryConverter.shapeRectangle(cfg.lobbyDefs.gameList.frame);
        BufferedImage columnSortingUp = cfg.lobbyDefs.gameList.columnSortingUp.image;
        BufferedImage headerBackground = cfg.lobbyDefs.gameList.headerBackground.image;
        BufferedImage actionBackground = cfg.lobbyDefs.gameList.actionBackground.image;
        BufferedImage defaultSortingUp = cfg.lobbyDefs.gameList.defaultSortingUp.image;
        BufferedImage columnSortAsc = cfg.lobbyDefs.gameList.sortAscending.image;
        BufferedImage columnSortDown = cfg.lobbyDefs.gameList.sortDown.image;
        BufferedImage columnSortDesc = cfg.lobbyDefs.gameList.sortDescending.image;

        // Cash lists use one symbol renderer on column 0; scheduled and other lists both use the
        // two-renderer setup with their own columns and model.
        if(tableType.isCash())
        {
            table = createTable(cfg, bounds, cfg.commonDefs.tableList, cfg.commonDefs.verticalScrollbar, columnNamesOne, columnsOne, renderersThree);
            applyRenderersSimple(table, defaultSortingUp, columnSortAsc, columnSortDown, columnSortingUp);
        }
        else if(tableType.isScheduled())
        {
            table = createTable(cfg, bounds, cfg.commonDefs.tableList, cfg.commonDefs.verticalScrollbar, columnNamesTwo, columnsTwo, renderersOne);
            // The seven images are passed by position, so their order here decides which renderer
            // receives which image in applyRenderers.
            applyRenderers(table, defaultSortingUp, columnSortAsc, columnSortDown, columnSortingUp, headerBackground, actionBackground, columnSortDesc);
        }
        else
        {
            table = createTable(cfg, bounds, cfg.commonDefs.tableList, cfg.commonDefs.verticalScrollbar, columnNamesThree, columnsThree, renderersTwo);
            applyRenderers(table, defaultSortingUp, columnSortAsc, columnSortDown, columnSortingUp, headerBackground, actionBackground, columnSortDesc);
        }
    }

    public void addListeners(Refreshable... refreshables)
    {
        // The given Refreshables are only stored here; notifyListeners refreshes them.
        listeners.addAll(Arrays.asList(refreshables));
    }

    protected Rectangle computeBounds(ConfigDefinitions cfg)
    {
        Rectangle r = new Rectangle();

        r.setLocation(cfg.lobbyDefs.gameList.tableArea.getX(), cfg.lobbyDefs.gameList.tableArea.getY());
        // The size reaches the frame's far corner rather than taking the frame's own size: a frame
        // at (10, 20) sized 300 by 200 gives a 310 by 220 rectangle.
        r.setSize(cfg.lobbyDefs.gameList.frame.getX() + cfg.lobbyDefs.gameList.frame.size.width, cfg.lobbyDefs.gameList.frame.getY() + cfg.lobbyDefs.gameList.frame.size.height);

        return r;
    }

    private JTable createTable(ConfigDefinitions cfg, Rectangle b, ListHeaderLayout fl, TopViewLayout headerLayout, String columns[], int widths[], SortableTableModel model)
    {
        // The built table is wrapped in a scroll pane with a header-button corner and added to
        // this panel, then hooked up so selection changes and clicks become actions.
        JTable result = getComponentBuilder().buildTable(b, fl, columns, widths, true, model, cfg, context);

        addComponent((Component) getComponentBuilder().createScrollPaneWithCorner(b, result, headerLayout, fl.headerButton));
        result.getSelectionModel().addListSelectionListener(this);
        result.addMouseListener(this);
        return result;
    }

    public void addComponent(Component component)
    {
        add(component);
    }

    private void applyRenderersSimple(JTable table, Image defaultUp, Image defaultDown, Image sortUp, Image sortDown)
    {
        // Only column 0 gets a custom renderer in the cash layout.
        table.getColumnModel().getColumn(0).setCellRenderer(new SymbolCellRenderer(defaultUp, defaultDown, sortUp, sortDown, context));
    }

    private void applyRenderers(JTable table, Image columnUp, Image columnDown, Image defaultSort, Image defaultUp, Image pendingDown, Image pendingUp, Image defaultDown)
    {
        TableColumnModel cm = table.getColumnModel();

        // With the call in refresh, column 0 receives columnSortingUp, headerBackground,
        // actionBackground and sortDescending, and the icon column receives defaultSortingUp,
        // sortAscending and sortDown.
        cm.getColumn(0).setCellRenderer(new IconLabelRenderer(defaultUp, pendingDown, pendingUp, defaultDown, context));
        int columnIndex = 2;
        // SNG lists put the icon renderer on column 1, other non-cash lists on column 2.
        if(tableType.isSng())
        {
            columnIndex = 1;
        }
        cm.getColumn(columnIndex).setCellRenderer(new IconTableCellRenderer(columnUp, columnDown, defaultSort, context));
    }

    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
        // Intermediate events while the selection is still moving are skipped; only the settled
        // selection is reported.
        if(listSelectionEvent.getValueIsAdjusting())
        {
            return;
        }

        // Changes made by refreshItems are not user selections and must not be echoed back as
        // actions.
        if(updatingSelection)
        {
            return;
        }

        if(listener != null)
        {
            fireAction("ACTION_LIST_SELECTION_CHANGED");
            // Marked after the action fires, so later refreshItems calls try to keep this
            // selection.
            selectionChangedByUser = true;
        }
    }

    public void mousePressed(MouseEvent mouseEvent)
    {

    }

    public void mouseReleased(MouseEvent mouseEvent)
    {

    }

    public void mouseEntered(MouseEvent mouseEvent)
    {

    }

    public void mouseExited(MouseEvent mouseEvent)
    {

    }

    public void mouseClicked(MouseEvent mouseEvent)
    {
        Point clickPoint = mouseEvent.getPoint();
        // rowAtPoint gives -1 for a point below the last row, which counts as a click outside the
        // rows.
        int row = table.rowAtPoint(clickPoint);
        if(row == -1)
        {
            // Clearing here and remembering the miss makes the next refreshItems keep the list
            // unselected.
            table.clearSelection();
            clickedOutsideRows = true;
            return;
        }
        clickedOutsideRows = false;
        // A double click activates only when a row is selected and a handler is set; any click on
        // a row resets the outside-rows flag.
        if(mouseEvent.getClickCount() == 2 && table.getSelectedRow() != -1 && listener != null)
        {
            fireAction("ACTION_ROW_ACTIVATED");
        }
    }

    public void setColumnNamesOne(String[] columnNamesOne)
    {
        this.columnNamesOne = columnNamesOne;
    }

    public void setColumnNamesTwo(String[] columnNamesTwo)
    {
        this.columnNamesTwo = columnNamesTwo;
    }

    public void setColumnNamesThree(String[] columnNamesThree)
    {
        this.columnNamesThree = columnNamesThree;
    }

    /**
     * Replaces the current selection with the single row at view index i.
     */
    public void selectRow(int i)
    {
        table.getSelectionModel().setSelectionInterval(i, i);
    }

    public void selectRowById(LobbyRowId lobbyRowId)
    {
        // Rows are matched by id with equals; if several rows match, each is selected in turn so
        // the last one stays selected, and with no match the selection is left as it was.
        List rows = ((SortableTableModel)table.getModel()).getRows();
        for(int i = 0; i < rows.size(); i++)
        {
            LobbyRow row = (LobbyRow)rows.get(i);
            if(row.getRowId().equals(lobbyRowId))
            {
                selectRow(i);
            }
        }
    }

    public LobbyRowId getSelectedItem()
    {
        // The selected view index is used directly as an index into the model's row list.
        int rowIndex = table.getSelectedRow();
        if(rowIndex != -1)
        {
            List rows = ((SortableTableModel)table.getModel()).getRows();
            LobbyRow lobbyRow = (LobbyRow)rows.get(rowIndex);
            return lobbyRow.getRowId();
        } else
        {
            return LobbyRowId.NONE;
        }
    }

    public void notifyListeners()
    {
        Refreshable refreshable;
        // The update clause runs after the body, so each Refreshable is cast and then refreshed,
        // in the order added.
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); refreshable.refresh())
        {
            refreshable = (Refreshable)iterator.next();
        }

    }

    public QueryNodeData[] getDefaultStatuses()
    {
        // A single NOT_DEFINED node; with only one entry, the controller's getListType maps an SNG
        // view to WAITING_LISTS.
        return (new QueryNodeData[] {
                QueryNodeData.NOT_DEFINED
        });
    }

    boolean isEmptyFilterSelected()
    {
        return emptyFilter != null && emptyFilter.isSelected();
    }

    boolean isFullFilterSelected()
    {
        return fullFilter != null && fullFilter.isSelected();
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // The two filter boxes map to on or off actions by their new state; any other combo box or
        // check box reports a generic filter update, and other sources are ignored.
        if(actionevent.getSource() == emptyFilter)
        {
            if(emptyFilter.isSelected())
            {
                fireAction("ACTION_HIDE_EMPTY_ON");
            } else
            {
                fireAction("ACTION_HIDE_EMPTY_OFF");
            }
        } else
        if(actionevent.getSource() == fullFilter)
        {
            if(fullFilter.isSelected())
            {
                fireAction("ACTION_HIDE_FULL_ON");
            } else
            {
                fireAction("ACTION_HIDE_FULL_OFF");
            }
        } else
        if(actionevent.getSource() instanceof ItemComboBox)
        {
            fireAction("ACTION_FILTER_UPDATED");
        } else
        if(actionevent.getSource() instanceof JCheckBox)
        {
            fireAction("ACTION_FILTER_UPDATED");
        }
    }

    public void refreshItems(List tableRows, LobbyRowId oldSelectedRow)
    {
        // Raised first so the selection events caused by the model update and the reselection
        // below are ignored by valueChanged.
        updatingSelection = true;
        ((SortableTableModel)table.getModel()).setRows(tableRows);
        ((SortableTableModel)table.getModel()).fireTableDataChanged();
        // Three cases: after a click outside the rows the table is left unselected; with rows and
        // either no previous selection or no user selection yet, the first row is selected and
        // announced; otherwise the previous row is reselected and written back to the lobby model.
        if(clickedOutsideRows)
        {
            table.clearSelection();
        } else
        if(!tableRows.isEmpty() && (oldSelectedRow.equals(LobbyRowId.NONE) || !selectionChangedByUser))
        {
            // Example: rows [A, B] with previous selection NONE select A and fire
            // ACTION_LIST_SELECTION_CHANGED directly, since valueChanged is muted during this
            // method.
            LobbyRowId newSelectedRow = ((LobbyRow)tableRows.get(0)).getRowId();
            selectRowById(newSelectedRow);
            fireAction("ACTION_LIST_SELECTION_CHANGED");
        } else
        {
            // Also reached with an empty row list; then nothing gets selected but the model still
            // stores the old id.
            selectRowById(oldSelectedRow);
            context.getLobbyModels().getLobbyModel().setSelectedRowId(tableType, oldSelectedRow);
        }
        // Cleared last so later user selections are reported again.
        updatingSelection = false;
    }

    protected void fireAction(String actionName)
    {
        // Throws NullPointerException when no handler has been set.
        listener.onAction(actionName);
    }

    protected GameRules getSorter()
    {
        return sorter;
    }

    protected GameOption sortBy(LobbyFilterType filterType)
    {
        return sorter.getFilter(filterType);
    }

    /**
     * Example: prefix "lobby" and suffix "filter" give "lobby.filter".
     */
    public String withPrefix(String suffix)
    {
        return keyPrefix + "." + suffix;
    }

    public static GameTableModel createDefaultModel(CellFormatter[] cellFormatters)
    {
        // Scheduled tournament model: seven columns, each mapped by index to one comparator, with
        // BooleanFlagComparator on column 0, then StakesComparator, TournamentNameComparator,
        // GameTypeOrderComparator, GameVariantComparator, EnrolledComparator and
        // TournamentStatusComparator on columns 1 to 6.
        StakesComparator playersComparator = new StakesComparator();
        TournamentNameComparator stakesComparator = new TournamentNameComparator();
        GameTypeOrderComparator tournamentNameComparator = new GameTypeOrderComparator();
        GameVariantComparator gameTypeComparator = new GameVariantComparator();
        EnrolledComparator vComparator = new EnrolledComparator();
        TournamentStatusComparator enrolledComparator = new TournamentStatusComparator();
        BooleanFlagComparator statusComparator = new BooleanFlagComparator();
        Map primaryColumns = new HashMap();
        primaryColumns.put(Integer.valueOf(0), statusComparator);
        primaryColumns.put(Integer.valueOf(1), playersComparator);
        primaryColumns.put(Integer.valueOf(2), stakesComparator);
        primaryColumns.put(Integer.valueOf(3), tournamentNameComparator);
        primaryColumns.put(Integer.valueOf(4), gameTypeComparator);
        primaryColumns.put(Integer.valueOf(5), vComparator);
        primaryColumns.put(Integer.valueOf(6), enrolledComparator);
        // Capacity seven, seeded with every column comparator; the order of the add calls differs
        // from the column order and sets the history's starting order.
        ComparatorHistory sortHistory = new ComparatorHistory(7);
        sortHistory.add(stakesComparator);
        sortHistory.add(vComparator);
        sortHistory.add(tournamentNameComparator);
        sortHistory.add(gameTypeComparator);
        sortHistory.add(statusComparator);
        sortHistory.add(playersComparator);
        sortHistory.add(enrolledComparator);
        return new GameTableModel(cellFormatters, sortHistory, primaryColumns);
    }

    public static GameTableModel createFullModel(LobbyQueryFilter lobbyQueryFilter, ClientSettings resources, CellFormatter[] cellFormatters)
    {
        // Cash model with eight columns; columns 2 and 4 use ChainComparators that combine two
        // comparators each.
        TalroTixNameComparator gameNameComparator = new TalroTixNameComparator();
        VariationComparator variationComparator = new VariationComparator();
        MaxSeatsComparator tableType = new MaxSeatsComparator();
        NumericComparator maxPlayers = new NumericComparator();
        FavoriteComparator favoriteComparator = new FavoriteComparator(lobbyQueryFilter);
        ActiveGamesComparator activeGamesComparator = new ActiveGamesComparator();
        ActivePlayersComparator activePlayersComparator = new ActivePlayersComparator();
        AveragePotComparator avgPotComparator = new AveragePotComparator();
        LimitTypeComparator limitTypeComparator = new LimitTypeComparator();
        GameTypeComparator gameTypeComparator = new GameTypeComparator();
        FlaggedComparator availableSeatsComparator = new FlaggedComparator(resources.size());
        // Column 2 compares game type first, then limit type.
        ChainComparator gameTypeLimitTypeComparator = new ChainComparator();
        gameTypeLimitTypeComparator.add(gameTypeComparator);
        gameTypeLimitTypeComparator.add(limitTypeComparator);
        ChainComparator maxSeatsPlayers = new ChainComparator();
        maxSeatsPlayers.add(tableType);

        // A null play mode counts as false; with TRUE the seat column's second comparator is
        // FlaggedComparator sized from the settings, otherwise NumericComparator.
        boolean dontMixWithGtPref = resources.getPlayMode() != null && resources.getPlayMode().booleanValue();
        if(dontMixWithGtPref)
        {
            maxSeatsPlayers.add(availableSeatsComparator);
        }
        else
        {
            maxSeatsPlayers.add(maxPlayers);
        }

        Map primaryColumns = new HashMap();
        primaryColumns.put(Integer.valueOf(0), favoriteComparator);
        primaryColumns.put(Integer.valueOf(1), gameNameComparator);
        primaryColumns.put(Integer.valueOf(2), gameTypeLimitTypeComparator);
        primaryColumns.put(Integer.valueOf(3), variationComparator);
        primaryColumns.put(Integer.valueOf(4), maxSeatsPlayers);
        primaryColumns.put(Integer.valueOf(5), activeGamesComparator);
        primaryColumns.put(Integer.valueOf(6), avgPotComparator);
        primaryColumns.put(Integer.valueOf(7), activePlayersComparator);
        // Capacity eight, seeded with all eight column comparators, the two chains included.
        ComparatorHistory sortHistory = new ComparatorHistory(8);
        sortHistory.add(gameNameComparator);
        sortHistory.add(activePlayersComparator);
        sortHistory.add(avgPotComparator);
        sortHistory.add(activeGamesComparator);
        sortHistory.add(favoriteComparator);
        sortHistory.add(maxSeatsPlayers);
        sortHistory.add(variationComparator);
        sortHistory.add(gameTypeLimitTypeComparator);
        return new GameTableModel(cellFormatters, sortHistory, primaryColumns);
    }

    public static GameTableModel createCompactModel(CellFormatter[] cellFormatters)
    {
        // Compact model for the remaining tournament lists: six columns with BooleanFlagComparator
        // on column 0, then TournamentNameComparator, GameTypeOrderComparator,
        // GameVariantComparator, MaxSeatsComparator and TournamentStatusComparator on columns 1 to
        // 5.
        TournamentNameComparator stakesComparator = new TournamentNameComparator();
        GameTypeOrderComparator nameComparator = new GameTypeOrderComparator();
        GameVariantComparator typeComparator = new GameVariantComparator();
        MaxSeatsComparator gameTypeComparator = new MaxSeatsComparator();
        TournamentStatusComparator vComparator = new TournamentStatusComparator();
        BooleanFlagComparator enrolledComparator = new BooleanFlagComparator();
        Map primaryColumns = new HashMap();
        primaryColumns.put(Integer.valueOf(0), enrolledComparator);
        primaryColumns.put(Integer.valueOf(1), stakesComparator);
        primaryColumns.put(Integer.valueOf(2), nameComparator);
        primaryColumns.put(Integer.valueOf(3), typeComparator);
        primaryColumns.put(Integer.valueOf(4), gameTypeComparator);
        primaryColumns.put(Integer.valueOf(5), vComparator);
        // Capacity six, seeded with every column comparator in the order added.
        ComparatorHistory sortHistory = new ComparatorHistory(6);
        sortHistory.add(stakesComparator);
        sortHistory.add(enrolledComparator);
        sortHistory.add(gameTypeComparator);
        sortHistory.add(typeComparator);
        sortHistory.add(nameComparator);
        sortHistory.add(vComparator);
        return new GameTableModel(cellFormatters, sortHistory, primaryColumns);
    }
}
