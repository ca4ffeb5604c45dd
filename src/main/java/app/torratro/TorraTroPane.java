/*
 * Drives the quick-seat pane through three dependent choices: game and limit (blinds), then buy-in
 * options for that choice, then seat options for both. Each list is rebuilt from the query tree
 * factory, from trees built with flag true and with flag false, where the flag-true set is skipped
 * when the play-money-only setting is on, and is then filtered through GameRules; changing one
 * choice rebuilds only the lists below it. Panel actions arrive as strings in onAction, push the
 * selection to the presenter, notify the registered slots and refresh the player-count and limit
 * labels. The selection persists as a code string through getValue and setValue, and
 * TorraTroListener drives restore, relabelling and cleanup through the TorraTroCallback methods.
 */
package app.torratro;

import app.action2.ActionSlot;
import app.action2.Persistable;
import app.action2.PersistableListener;
import app.base.ActionHandler;
import app.base.BaseComponent;
import app.browser.BrowserView;
import app.chat4.ChatEventListener;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.frame.VisibilityListener;
import app.lobby.Activatable;
import app.link.LinkCallback;
import app.link.LinkSender;
import app.links.LinkResponse;
import app.selection.StatusCode;
import app.login.LoginController;
import app.poker.query.QueryNodeData;
import app.poker.query.QueryTreeFactory;
import app.ixviren.TorraTroPresenter;
import app.settings2.ClientSettings;
import app.startpane.PaneResource;
import codes.CodeListParser;
import definitions.ConfigDefinitions;
import filter.GameRules;
import filter.GameOption;
import filter.LobbyFilterType;
import linkmap.ImageLinkLoader;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Quick seat pane: the user picks game, stakes and seats and asks for a seat.
 */
public class TorraTroPane extends BaseComponent implements Activatable, VisibilityListener, TorraTroCallback, Persistable,
        ActionHandler, LinkCallback {

    /**
     * Receives the current seat configuration when filters change and when play-now is pressed.
     */
    private final TorraTroPresenter seatFilter;
    /**
     * Package-visible, like view below, so ImagesLoadedCallback can set the start-pane flag and
     * show its HTML.
     */
    TorraTroListener seatListener;
    TorraTroPanel view;
    private LinkSender paneManager;
    private BrowserView userState;
    private QueryTreeFactory tableFilter;
    private MessageProvider localizer;
    private GameRules gameTypeRegistry;
    /**
     * Copied from the play-money-only setting; when true, every list builder skips the flag-true
     * trees.
     */
    private boolean includeHidden;
    /**
     * When false, updateTorraTroLabels blanks both the title and the status label.
     */
    private boolean torraTroEnabled;
    private ChatEventListener lifecycleHandler;
    /**
     * Saved selection code string from setValue; null means nothing stored, and selectBestTables
     * then only refreshes.
     */
    private String selectedTable;
    private PersistableListener listenerRegistry;
    /**
     * Slots added by onLoginStateChanged; each is told of every filter change or play-now press,
     * and none is removed here.
     */
    private List listeners = new LinkedList<ActionSlot>();
    private CodeListParser tableSorter;

    public TorraTroPane(ConfigDefinitions configDefs, LoginController loginController,
                         GameModel model, LinkSender linkSender, BrowserView browserView,
                         QueryTreeFactory queryTreeFactory, ComponentBuilder componentBuilder,
                         ClientSettings settings, ChatEventListener chatListener,
                         PersistableListener persistableListener) {
        super(false, BaseComponent.LAYER_NOTIFY, componentBuilder.getResources());
        this.paneManager = linkSender;
        this.userState = browserView;
        this.tableFilter = queryTreeFactory;
        this.localizer = componentBuilder.getResources();
        this.includeHidden = settings.isPlayMoneyOnly();
        this.seatFilter = model.getSettings();
        this.torraTroEnabled = settings.isShowTorraTroPlayerCount();
        this.gameTypeRegistry = new GameRules(localizer, settings.getBrandCurrency());
        this.lifecycleHandler = chatListener;
        this.view = new TorraTroPanel(this, componentBuilder, gameTypeRegistry, settings);
        view.buildComponents(configDefs, browserView);
        setWindow(view);
        // Gets this pane twice, as the visibility host and as the callback owner, and subscribes
        // to its sources at once.
        seatListener = new TorraTroListener(model, this, loginController, queryTreeFactory, this);
        this.setState(seatListener);
        this.listenerRegistry = persistableListener;
        // Parses selection codes against the same GameRules that the panel uses.
        this.tableSorter = new CodeListParser(gameTypeRegistry);
    }

    /**
     * Rebuilds all three option lists, starting from the top.
     */
    void refresh() {
        applyTableSelection();
    }

    /**
     * Blinds first, because refreshGameType reads the selected blinds that the view holds after
     * this update.
     */
    private void applyTableSelection() {
        view.setBlindsOptions(buildFilteredTables(this.tableFilter, this.includeHidden));
        refreshGameType();
    }

    /**
     * Buy-in options depend on the selected blinds; seat options then use both selections.
     */
    private void refreshGameType() {
        view.setBuyInOptions(buildCandidates(view.getSelectedBlinds()));
        refreshStakeOptions();
    }

    private void refreshStakeOptions() {
        view.setSeatOptions(this.buildTableRange(view.getSelectedBlinds(), view.getSelectedBuyIn()));
    }

    public void setValue(String value) {
        this.selectedTable = value;
    }

    public void onLoginStateChanged(ActionSlot actionSlot) {
        this.listeners.add(actionSlot);
    }

    /**
     * Delegates to CodeListParser's static check and uses no state of this pane.
     */
    public boolean isValid(String s) {
        return CodeListParser.isValid(s);
    }

    /**
     * Reports itself to the persistable listener first, then restores the saved codes: with
     * nothing stored it just refreshes, and with an empty parse it returns without refreshing.
     */
    private void selectBestTables() {
        listenerRegistry.onUpdate(this);
        if (this.selectedTable == null) {
            this.refresh();
            return;
        }
        List list = this.tableSorter.parseCodes(this.selectedTable);
        if (list.isEmpty()) return;

        Iterator i = list.iterator();
        // Each level is built from the choice above it: if the saved game option is missing, the
        // first game option is used, and the saved buy-in code is then checked against that game's
        // list.
        GameOption gameOption = pickOrFirst(buildFilteredTables(this.tableFilter , this.includeHidden), (GameOption) i.next());
        GameOption tourneyOption = pickOrFirst(this.buildCandidates(gameOption), (GameOption) i.next());
        GameOption tableRange = pickOrFirst(this.buildTableRange(gameOption, tourneyOption), (GameOption) i.next());

        view.setSelectedOptions(gameOption, tourneyOption, tableRange);
        this.refresh();
    }

    /**
     * Keeps wanted when the list contains it by equals, else takes the first entry, or null for an
     * empty list; a null then makes the lower builders return empty lists.
     */
    private static GameOption pickOrFirst(List list, GameOption wanted) {
        if (!list.contains(wanted)) wanted = list.isEmpty() ? null : (GameOption) list.get(0);
        return wanted;
    }

    /**
     * Three outcomes: no rows and no players blank both labels; no rows but some players show only
     * the first-to-play title; one or more rows show the info title and a status built from the
     * row count, so 3 rows give the value message with "3".
     */
    private void updateTorraTroLabels() {
        if (!torraTroEnabled) {
            view.setTitle("");
            view.setStatus("");
            return;
        }
        QueryNodeData[] seats = view.getTorraTroConfig();
        int quickSeats = seatListener.countQuickSeats(seats);

        if (quickSeats < 1) {
            if (seatListener.countTorraTroPlayers(seats) == 0) {
                view.setTitle("");
                view.setStatus("");
            } else {
                view.setTitle(localizer.get(TranslationKey.TORRATRO_FIRST_TO_PLAY).copy().format());
                view.setStatus("");
            }
        } else {
            view.setTitle(localizer.get(TranslationKey.TORRATRO_NUM_PLAYERS_INFO).copy().format());
            Message msg = localizer.get(TranslationKey.TORRATRO_NUM_PLAYERS_VALUE).copy();
            msg.addParam(Integer.toString(quickSeats));
            view.setStatus(msg.format());
        }
    }

    /**
     * Game changes rebuild buy-ins and seats, stake changes rebuild seats, and seat changes
     * rebuild nothing; all three push the selection to the presenter, while play-now sends a
     * request instead. Labels are refreshed after every event, unknown strings included.
     */
    public void onAction(String event) {
        if ("ACTION_FILTER_GAME_UPDATED".equals(event)) {
            refreshGameType();
            fireSeatsUpdated();
            notifyListeners();
        } else if ("ACTION_FILTER_STAKES_UPDATED".equals(event)) {
            refreshStakeOptions();
            fireSeatsUpdated();
            notifyListeners();
        } else if ("ACTION_FILTER_SEATS_UPDATED".equals(event)) {
            fireSeatsUpdated();
            notifyListeners();
        } else if ("ACTION_PLAY_NOW_PRESSED".equals(event)) {
            firePlayNow();
            notifyListeners();
        }
        updateTorraTroLabels();
        updateLimitLabels();
    }

    /**
     * Calls onUpdate on each slot in the order the slots were added.
     */
    private void notifyListeners() {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            ActionSlot listener = (ActionSlot) i.next();
            listener.onUpdate(this);
        }
    }

    private void firePlayNow() {
        QueryNodeData[] data = view.getTorraTroConfig();
        seatFilter.torraTroRequested(data);
    }

    private void fireSeatsUpdated() {
        QueryNodeData[] data = view.getTorraTroConfig();
        seatFilter.startTorraTro(data);
    }

    /**
     * No-limit, pot-limit (Texas or Omaha) and fixed-limit blinds each set their own description
     * and rules text; any other option leaves the previous text, and a null selection changes
     * nothing.
     */
    private void updateLimitLabels() {
        GameOption option = view.getSelectedBlinds();
        if (option == null) {
            return;
        }
        if (option.equals(getGameTypeRegistry().getFilter(LobbyFilterType.TEXAS_NO_LIMIT))) {
            view.setDescription(translate(TranslationKey.QUICKSEATPANE_NOLIMIT).format());
            view.setRules(translate(TranslationKey.QUICKSEATPANE_STAKES_NOLIMIT).format());
        } else if (option.equals(getGameTypeRegistry().getFilter(LobbyFilterType.TEXAS_POT_LIMIT))
                || option.equals(getGameTypeRegistry().getFilter(LobbyFilterType.OMAHA_POT_LIMIT))) {
            view.setDescription(translate(TranslationKey.QUICKSEATPANE_POTLIMIT).format());
            view.setRules(translate(TranslationKey.QUICKSEATPANE_STAKES_POTLIMIT).format());
        } else if (option.equals(getGameTypeRegistry().getFilter(LobbyFilterType.TEXAS_FIXED_LIMIT))) {
            view.setDescription(translate(TranslationKey.QUICKSEATPANE_FIXEDLIMIT).format());
            view.setRules(translate(TranslationKey.QUICKSEATPANE_STAKES_FIXEDLIMIT).format());
        }
    }

    /**
     * Puts the nickname from the listener into the welcome message.
     */
    private void updateWelcome() {
        Message msg = translate(TranslationKey.QUICKSEATPANE_WELCOME).copy();
        msg.addParam(seatListener.getName());
        view.setMessage(msg.format());
    }

    /**
     * Builds the options that follow the given selection.
     **/
    private List buildCandidates(GameOption tableTree) {
        // A null selection gives an empty list, which also empties the seat choices below.
        if (tableTree == null) {
            return new ArrayList();
        }

        QueryNodeData game = tableTree.getGameType();
        QueryNodeData limit = tableTree.getLimitType();

        // Each set is sorted before filtering, and entries from the flag-true set come first;
        // unlike buildFilteredTables, no duplicates are removed here.
        ArrayList tourneyTrees = new ArrayList();
        if (!includeHidden)
        {
            tourneyTrees.addAll(this.tableFilter.buildRingTrees(true, game, limit));
            Collections.sort(tourneyTrees);
        }

        ArrayList tourneyTreesHidden = new ArrayList();
        tourneyTreesHidden.addAll(this.tableFilter.buildRingTrees(false, game, limit));
        Collections.sort(tourneyTreesHidden);

        ArrayList tourneyTreesCached = new ArrayList();
        // filterByStakes gets true for the first set and false for the second, matching the flag
        // each set was built with.
        tourneyTreesCached.addAll(getGameTypeRegistry().filterByStakes(tourneyTrees, tableTree, true));
        tourneyTreesCached.addAll(getGameTypeRegistry().filterByStakes(tourneyTreesHidden, tableTree, false));

        return tourneyTreesCached;
    }

    /**
     * Builds the game and limit options, without duplicates.
     **/
    private List buildFilteredTables(QueryTreeFactory filter, boolean hidden) {
        // The LinkedHashSet drops duplicates and keeps first-seen order, so an option found in
        // both sets appears once, at its position from the flag-true set.
        ArrayList tables = new ArrayList();
        ArrayList hiddenTables = new ArrayList();
        if (!hidden)
        {
            tables.addAll(filter.buildWaitingListTrees(true));
        }
        hiddenTables.addAll(filter.buildWaitingListTrees(false));
        Set tablesCached = new LinkedHashSet();

        tablesCached.addAll(getGameTypeRegistry().filterByGamesAndLimits(tables));
        tablesCached.addAll(getGameTypeRegistry().filterByGamesAndLimits(hiddenTables));

        return new ArrayList(tablesCached);
    }

    private List buildTableRange(GameOption filter, GameOption tourneyTree) {
        // Both selections are needed; if either is missing, the seat list is empty.
        if (filter == null || tourneyTree == null) {
            return new ArrayList();
        }

        QueryNodeData limit = filter.getLimitType();
        QueryNodeData game = filter.getGameType();
        // Game type is read from the buy-in option, while limit and game come from the blinds
        // option.
        QueryNodeData gameType = tourneyTree.getGameType();

        // The TreeSet sorts in natural order and removes duplicates across both sets before
        // filterBySeats runs.
        TreeSet treeSet = new TreeSet();
        if (!includeHidden)
        {
            treeSet.addAll(this.tableFilter.buildTourTrees(true, limit, gameType, game));
        }
        treeSet.addAll(this.tableFilter.buildTourTrees(false, limit, gameType, game));

        return getGameTypeRegistry().filterBySeats(treeSet);
    }

    /** When enabled start refreshing immediately. */
    @Override
    public void setEnabled(boolean b) {
        // Enabling pushes the current seats, shows start content, refreshes the labels and
        // notifies the chat listener; disabling only calls the superclass.
        super.setEnabled(b);

        if (b) {
            fireSeatsUpdated();
            showCrmContent();
            updateTorraTroLabels();
            lifecycleHandler.onConnect();
        }
    }

    /**
     * When CRM content is available it is requested by link and answered in onResponse; otherwise
     * the start-pane images load only if that option is on, and with neither, nothing is shown.
     */
    private void showCrmContent() {
        if (userState.getOptions().isCrmAvailable()) {
            paneManager.send("CRM_HTML_CONTENT_START_PANE", this);
        } else if (userState.getOptions().isStartPaneEnabled() ) {
            showStartPaneImages();
        }
    }

    private void showStartPaneImages() {
        // Images load once; after ImagesLoadedCallback sets the flag, later enables hide the
        // dialog instead. The callback looks each resource up by key, so the order of this array
        // does not matter.
        if (!seatListener.isStartPaneShown()) {
            PaneResource[] list = {
                    PaneResource.START_PANE_LOWER_LEFT_IMAGE, PaneResource.START_PANE_LOWER_LEFT_LINK,
                    PaneResource.START_PANE_LOWER_RIGHT_IMAGE, PaneResource.START_PANE_LOWER_RIGHT_LINK,
                    PaneResource.START_PANE_UPPER_LEFT_IMAGE, PaneResource.START_PANE_UPPER_LEFT_LINK,
                    PaneResource.START_PANE_UPPER_RIGHT_IMAGE, PaneResource.START_PANE_UPPER_RIGHT_LINK };
            new ImageLinkLoader(paneManager).loadLinks(list, new ImagesLoadedCallback(this));
        } else {
            view.hideDialog();
        }
    }

    /**
     * A general error leaves the dialog unchanged; any other status toggles the dialog with the
     * returned URL.
     */
    public void onResponse(LinkResponse response) {
        if (response.getStatusCode() == StatusCode.GENERAL_ERROR)
            return;

        view.toggleDialog(response.getUrl().getUrl());
    }

    public GameRules getGameTypeRegistry() {
        return this.gameTypeRegistry;
    }

    public void onStart() {
        // Called by the listener on update notifications and restores the saved selection.
        selectBestTables();
    }

    public void onStop() {
        // Called when the quick-seat list changes.
        updateTorraTroLabels();
    }

    public void onRefresh() {
        updateWelcome();
    }

    public void onClose() {
        // Resends the seats only while the listener, read back through the state provider, reports
        // itself active.
        if (((TorraTroListener) getStateProvider()).isActive()) {
            this.fireSeatsUpdated();
        }
    }

    public void onVisibilityChanged(boolean flag) {
        updateVisibility(flag);
    }

    @Override
    public void dispose() {
        // Only unsubscribes the listener from all its sources.
        seatListener.onResume();
    }

    /**
     * Key paired with the code string that getValue returns.
     */
    public String getKey() {
        return "torraTro";
    }

    public String getValue() {
        // Joins the view's selected options into one code string, the format that setValue stores
        // and selectBestTables parses.
        return CodeListParser.joinCodes(view.getSelectedOptions());
    }

    public void setActive(boolean activeFlag) {
        updateVisibility(activeFlag);
    }

    private void updateVisibility(boolean flag) {
        // Visibility requests are ignored while the listener is inactive.
        if (seatListener.isActive()) {
            view.setDialogVisible(flag);
        }
    }

}
