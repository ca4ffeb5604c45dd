/*
 * Holds the per-table state for one table window: the Table shown, its message handler, seat
 * rotation, and services handed to views. Rotation maps server seat indexes to display positions.
 * seatAt and toLogicalSeat add the offset and relativeSeat subtracts it. setRotation,
 * applyRotation and refreshRotation keep rotation and preferredSeat in step with the player's real
 * seat. Table and rotation changes are announced as TableEvents to listeners added through
 * addListener. Most services are plain getters over constructor arguments, and some are read
 * through gameModel or componentBuilder at call time.
 */
package app.game2;

import app.log.Logger2;

import app.client2.ClientUserInfo;
import app.client2.GameModel;
import app.client2.StarPlayerRepository;
import app.client2.Table;

import app.milania.WindowManager;
import app.animation.AnimationFactory;
import app.context.ComponentBuilder;
import app.layout3.ViewSeatIndex;
import app.persist.NoteManager;
import app.preferences.UserPreferences;
import app.records.SeatIndex;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.table2.TableView;

import crash.report.CrashReporter;

import definitions.ConfigDefinitions;

import lingo.MessageProvider;

import app.events5.NoDuplicateEventListenerList;

import sound.SoundPlayer;

import time.Clock;

import javax.swing.event.EventListenerList;

public class TableContext {

    /**
     * Stores listeners as class and instance pairs, which is the layout fireEvent walks.
     */
    private final EventListenerList listeners = new NoDuplicateEventListenerList();
    private GameMessageHandler messageHandler;
    private Table table;
    private boolean opened;

    /**
     * Offset added to a real seat index to get its display position, where 0 means no rotation.
     */
    private int rotation = 0;
    /**
     * Seat the player should appear at, which stays NONE until a rotation method or
     * refreshRotation sets it.
     */
    private SeatIndex preferredSeat = SeatIndex.NONE;
    private GameModel gameModel;
    private ConfigDefinitions configDefinitions;
    private final CrashReporter errorReporter;
    private ComponentBuilder componentBuilder;
    private ClientSettings clientSettings;
    private Clock clock;
    private UserPreferences preferences;
    private final WindowManager windowManager;
    private AnimationFactory animationFactory;

    /**
     * Chains to the protected constructor first, so the table check and final fields are set
     * before the remaining services are stored.
     */
    public TableContext(Table table,
                        GameMessageHandler messageHandler,
                        ConfigDefinitions configDefinitions,
                        GameModel gameModel,
                        CrashReporter errorReporter,
                        ComponentBuilder componentBuilder,
                        ClientSettings clientSettings,
                        Clock clock,
                        UserPreferences preferences,
                        WindowManager windowManager,
                        AnimationFactory animationFactory) {
        this(table, errorReporter, windowManager);
        this.messageHandler = messageHandler;
        this.configDefinitions = configDefinitions;
        setGameModel(gameModel);
        this.componentBuilder = componentBuilder;
        this.clientSettings = clientSettings;
        this.clock = clock;
        this.preferences = preferences;
        this.animationFactory = animationFactory;
    }

    /**
     * The assertion runs only when assertions are enabled, and otherwise a null table is accepted
     * here.
     */
    protected TableContext(Table table, CrashReporter errorReporter, WindowManager windowManager) {
        assert table != null : "table must not be null";
        this.table = table;
        this.windowManager = windowManager;
        opened = false;
        this.errorReporter = errorReporter;
    }

    /**
     * Listeners see the old table during TABLE_IS_CHANGING and the new one during TABLE_CHANGED.
     */
    public void setTable(Table newTable) {
        assert newTable != null : "newTable must not be null";
        fireEvent(TableEvent.TABLE_IS_CHANGING);
        table = newTable;
        fireEvent(TableEvent.TABLE_CHANGED);
    }

    /**
     * For indexes 0 to 9 the result lies in 0 to 9. For example, seat 2 with real seat 5 gives -3
     * + 10 = 7.
     */
    protected int seatOffset(SeatIndex seat) {
        // wrap the difference around the ten seats
        int res = seat.getIndex() - getRealSeat().getIndex();
        if (res < 0) {
            res += 10;
        } else if (res > 9) {
            res -= 10;
        }
        return res;
    }

    public SessionId getTableId() {
        return table.getSessionId();
    }

    @Override
    public String toString() {
        return "[table:" + table.getSessionId() + "]";
    }

    /**
     * Unregisters any dialog held for this session before marking the context opened, and
     * sendUpdate is the registering counterpart.
     */
    public void open() {
        messageHandler.unregisterDialog(table.getSessionId());
        opened = true;
    }

    public void sendUpdate(TableView tableView) {
        messageHandler.registerDialog(table.getSessionId(), tableView);
    }

    public GameMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void addListener(TableEventListener listener) {
        listeners.add(TableEventListener.class, listener);
    }

    public void removeListener(TableEventListener listener) {
        listeners.remove(TableEventListener.class, listener);
    }

    /**
     * Walks the pair array backwards in steps of two, so listeners added last are notified first.
     * Each listener gets its own TableEventNotice, and an exception from one listener is logged
     * and reported without stopping the loop.
     */
    public void fireEvent(TableEvent event) {
        Object[] listenerList = listeners.getListenerList();
        for (int i = listenerList.length - 2; i >= 0; i -= 2) {
            try {
                if (listenerList[i] == TableEventListener.class) {
                    TableEventListener list = (TableEventListener) listenerList[i + 1];
                    TableEventNotice event1 = new TableEventNotice(event);
                    list.onFocus(event1);
                }
            }catch (Exception ex) {
                Logger2.getInstance().exception(ex);
                errorReporter.reportException("TableContext listener exception", ex, false);
            }
        }
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Does nothing while the player has no real seat. preferredSeat is recomputed after rotation
     * is stored, so rotation 3 with real seat 8 gives seatAt(8) = (8 + 3) % SeatIndex.count().
     */
    public void setRotation(int rotation) {
        SeatIndex realSeat = getRealSeat();
        if (realSeat == SeatIndex.NONE)
            return;
        Logger2.getInstance().debug(this, "ROTATE: setting rotation to: " + rotation + " real seat is: " + getRealSeat());
        this.rotation = rotation;
        setPreferredSeat(toLogicalSeat(getRealSeat()));
        fireEvent(TableEvent.ROTATION_CHANGED);
    }

    /**
     * Makes seat the player's display seat by setting rotation to its offset from the real seat,
     * so seat 5 with real seat 2 gives 3.
     */
    public void applyRotation(SeatIndex seat) {
        SeatIndex realSeat = getRealSeat();
        if (realSeat == SeatIndex.NONE)
            return;
        setPreferredSeat(seat);
        rotation = seatOffset(seat);
        fireEvent(TableEvent.ROTATION_CHANGED);
    }

    public SeatIndex getRealSeat() {
        return table.getDeckState().getSeatIndex();
    }

    public SeatIndex toLogicalSeat(SeatIndex realSeat) {
        return seatAt(realSeat.getIndex());
    }

    /**
     * Adds rotation and wraps by SeatIndex.count(). A negative sum would give a negative
     * remainder, because % keeps the sign.
     */
    public SeatIndex seatAt(int index) {
        int normalizedIndex = (index + rotation) % SeatIndex.count();
        return SeatIndex.ofIndex(normalizedIndex);
    }

    /**
     * Undoes one rotation with a single correction of 10, so rotation 3 maps index 1 to 1 - 3 + 10
     * = 8.
     */
    public SeatIndex relativeSeat(final int seatIndex) {
        int normalizedSeat = seatIndex - rotation;
        if (normalizedSeat < 0) {
            normalizedSeat += 10;
        }

        return SeatIndex.ofIndex(normalizedSeat);
    }

    /**
     * Tables without a dealer map to ViewSeatIndex.DEFAULT, and otherwise the dealer seat is
     * rotated like any other seat.
     */
    public ViewSeatIndex getDealerPosition() {
        SeatIndex tableSeat = getTable().getDealerPosition();
        return tableSeat.isNone() ? ViewSeatIndex.DEFAULT : new ViewSeatIndex(toLogicalSeat(tableSeat));
    }

    protected void setGameModel(GameModel gameModel) {
        this.gameModel = gameModel;
    }

    public GameModel getGameModel() {
        return gameModel;
    }

    public NoteManager getNoteManager() {
        return gameModel.getTableManager();
    }

    protected SeatIndex getPreferredSeat() {
        return preferredSeat;
    }

    protected void setPreferredSeat(SeatIndex seat) {
        Logger2.getInstance().debug(this, "ROTATE: setting preferred seat to: " + seat + " table is: " + table.getSessionId());
        this.preferredSeat = seat;
    }

    /**
     * Recomputes rotation from the preferred seat. With no preferred seat and an inactive game,
     * the current rotation stays. setRotation then overwrites preferredSeat with the logical
     * position of the real seat.
     */
    public void refreshRotation() {
        SeatIndex preferredSeat = getPreferredSeat();
        // without a preferred seat, active games fall back to seat 7
        if (preferredSeat == SeatIndex.NONE && table.getGame().isActive()) {
            preferredSeat = SeatIndex.ofIndex(7);
            setPreferredSeat(preferredSeat);
        }
        Logger2.getInstance().debug(this, "ROTATE: updating rotation, preferred seat is: " + preferredSeat + " table is: " + table.getSessionId());
        if (preferredSeat == SeatIndex.NONE) {
            return;
        }
        setRotation(seatOffset(getPreferredSeat()));
    }

    public ConfigDefinitions getConfigDefinitions() {
        return configDefinitions;
    }

    public ClientUserInfo getSeatInfo() {
        return gameModel.getClientUserInfo();
    }

    public StarPlayerRepository getStarPlayers() {
        return gameModel.getStarPlayers();
    }

    public MessageProvider getResources() {
        return componentBuilder.getResources();
    }

    public ComponentBuilder getComponentBuilder() {
        return componentBuilder;
    }

    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    public Clock getClock() {
        return clock;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }

    public boolean isTournament() {
        return table.getGame().isActive();
    }

    public Table getTable() {
        return table;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public AnimationFactory getAnimationFactory() {
        return animationFactory;
    }

    /**
     * The sound player is the settings object of the component builder.
     */
    public SoundPlayer getSoundPlayer() {
        return getComponentBuilder().getSettings();
    }
}
