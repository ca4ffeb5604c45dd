/*
 * Keeps one frame per session in a concurrent map keyed by SessionId and drives the life cycle of
 * table windows. openWindow builds a loading window whose LoadingPanel reports progress through a
 * LoadTask and registers it. Later, openSessionWindow either reuses that frame for the real table
 * content or creates a game window. Every register and unregister notifies the
 * WindowManagerListener list and then asserts that no frame sits under two sessions. disposeAll
 * closes every frame and empties the manager.
 */
package app.milania;

import app.client2.GameModel;
import app.client2.LoadingInfo;
import app.client2.Table;

import app.frame.AppFrame;
import app.frame.ComponentAdder;
import app.frame.DimensionFeature;
import app.frame.FrameContainer;
import app.frame.ShowFrameFeature;
import app.frame.TriggerFeature;
import app.frame.WindowInitializer;

import app.sessions.SessionId;

import tableui.TorratroTimer;
import tableui.TableWindowFactory;

import app.lobby5.LobbyConnection;

import app.game2.TableContext;

import app.connection.ConnectionFactory;

import app.context.ComponentBuilder;

import app.settings2.ClientSettings;

import applet.config.LobbySettings;

import screenlayout.WindowArranger;

import definitions.ConfigDefinitions;

import game.rules.GameType;
import game.rules.TableEventListener;

import progress.LoadTask;
import progress.LoadingPanel;
import progress.ProgressListener;

import statusxml.StatusProgressHandler;

import time.Clock;

import geometry.Placement;

import app.graphics.LayoutConstants;

import app.log.Logger2;

import common.Assert;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WindowManager {
    /**
     * Must be set through setLoadingWindowFactory before any window is opened, because
     * createWindow and openSessionWindow dereference it without a null check.
     */
    private TableWindowFactory loadingWindowFactory;
    /**
     * Maps SessionId to FrameContainer. Being a ConcurrentHashMap, iteration in disposeAll and
     * refreshAll does not throw if the map changes meanwhile. checkInvariant requires each frame
     * value to be distinct.
     */
    private Map windows = new ConcurrentHashMap();
    private StatusProgressHandler loader;
    private ComponentBuilder host;
    private ClientSettings scaler;
    private WindowArranger windowArranger;
    /**
     * Receivers of window added and removed notices, called in the order they were added.
     * disposeAll clears it.
     */
    private List listeners;
    private LobbySettings settings;

    /**
     * Delegates with a new default WindowArranger.
     */
    public WindowManager(ConfigDefinitions configDefinitions, ComponentBuilder componentBuilder, ClientSettings clientSettings, LobbySettings lobbySettings) {
        this(configDefinitions, componentBuilder, clientSettings, new WindowArranger(), lobbySettings);
        this.listeners = new ArrayList();
    }

    /**
     * Reads the loading-progress handler from configDefinitions.commonDefs.loadingDialog, so
     * configDefinitions and its commonDefs must be non-null.
     */
    public WindowManager(ConfigDefinitions configDefinitions, ComponentBuilder componentBuilder, ClientSettings clientSettings, WindowArranger windowArranger, LobbySettings lobbySettings) {
        this.settings = lobbySettings;
        this.loader = configDefinitions.commonDefs.loadingDialog;
        this.host = componentBuilder;
        this.scaler = clientSettings;
        this.windowArranger = windowArranger;
        this.listeners = new ArrayList();
    }

    public void setLoadingWindowFactory(TableWindowFactory tableWindowFactory) {
        this.loadingWindowFactory = tableWindowFactory;
    }

    /**
     * Wraps the session number, flag, long value, game type, lobby connection and this manager in
     * a LoadTask, then opens a loading window for it. A null gameType counts as having no
     * community cards.
     */
    public void openWindow(SessionId sessionId, boolean bl, long l, GameType gameType, LobbyConnection lobbyConnection, LoadingInfo loadingInfo, Table table) {
        LoadTask loadTask = new LoadTask(sessionId.getNumber(), bl, l, gameType, lobbyConnection, this);
        boolean hasCommunityCards = gameType != null && gameType.hasCommunityCards();
        this.createWindow(sessionId, loadTask, hasCommunityCards, loadingInfo, table);
    }

    /**
     * Builds a loading frame. Community-card games use the lobby settings size and the client zoom
     * factor, while all others use LayoutConstants.SCREEN_SIZE_WIDE at zoom 1.0. The frame gets
     * features that add the loading panel, show the frame and trigger a SessionReleaser holding
     * the panel and table. It is opened first and registered only afterwards, so listeners hear
     * about it once open has returned.
     */
    void createWindow(SessionId sessionId, ProgressListener progressListener, boolean hasCommunityCards, LoadingInfo loadingInfo, Table table) {
        FrameContainer frameContainer = this.loadingWindowFactory.createWindow(hasCommunityCards, this.windowArranger);
        Dimension dimension = hasCommunityCards ? this.settings.getSize() : LayoutConstants.SCREEN_SIZE_WIDE;
        double zoom = hasCommunityCards ? this.scaler.getZoomFactor() : 1.0;
        LoadingPanel loadingPanel = new LoadingPanel(progressListener, loadingInfo, dimension, zoom, this.loader, this.host);
        frameContainer.addFeature(new ComponentAdder(loadingPanel));
        frameContainer.addFeature(new ShowFrameFeature());
        SessionReleaser sessionReleaser = new SessionReleaser(loadingPanel, table);
        frameContainer.addFeature(new TriggerFeature(sessionReleaser));
        frameContainer.open();
        this.register(sessionId, frameContainer);
    }

    /**
     * With the flag set, a new game window is created and registered, but not opened here, and a
     * torratro timer starts. Otherwise the session's loading window is reused, or a new game
     * window is opened if there is none.
     */
    public void openSessionWindow(TableContext tableContext, TableEventListener tableEventListener, LobbyConnection lobbyConnection, boolean bl, ConnectionFactory connectionFactory) {
        SessionId sessionId = tableContext.getTableId();
        Object previousContent = null;
        if (bl) {
            // register uses Map.put, so any frame already stored for this session is replaced in
            // the map.
            FrameContainer frameContainer = this.loadingWindowFactory.createWindowForGame(tableContext, tableEventListener, lobbyConnection, connectionFactory, this.windowArranger);
            this.register(sessionId, frameContainer);
            Table table = tableContext.getGameModel().getTableState(sessionId);
            GameModel gameModel = tableContext.getGameModel();
            Clock clock = tableContext.getClock();
            // The timer is built from the frame, the session's table state, the model and the
            // context clock. The model's settings are forwarded to it before start is called.
            TorratroTimer torratroTimer = new TorratroTimer(frameContainer, table, gameModel, clock);
            gameModel.getSettings().forwardToView(torratroTimer);
            torratroTimer.start();
        } else {
            // Looks up a loading window that createWindow registered earlier for this session.
            FrameContainer frameContainer = this.getWindow(sessionId);
            if (frameContainer == null) {
                // As in createWindow, the new frame is opened before it is registered.
                FrameContainer frameContainer2 = this.loadingWindowFactory.createWindowForGame(tableContext, tableEventListener, lobbyConnection, connectionFactory, this.windowArranger);
                frameContainer2.open();
                this.register(sessionId, frameContainer2);
                Logger2.getInstance().debug(this, "No loading window available, opnening gamewindow: " + frameContainer2 + " for session: " + sessionId);
            } else {
                // Reuse the loading window: strip its loading features and fill in the table content.
                frameContainer.removeFeatures(ComponentAdder.class, ShowFrameFeature.class, TriggerFeature.class, DimensionFeature.class, WindowInitializer.class);
                // Dropping the ComponentAdder leaves its loading panel on the window, so it is taken off too.
                for (java.awt.Component c : frameContainer.getFrame().getLayeredPane().getComponents())
                    if (c instanceof LoadingPanel) frameContainer.getFrame().getLayeredPane().remove(c);
                // Table content is populated first, then the window with the listener, lobby
                // connection and connection factory. The frame stays registered under the same
                // session, so no listener notification fires on this path.
                this.loadingWindowFactory.populateTableWindow(frameContainer, tableContext);
                this.loadingWindowFactory.populateWindow(frameContainer, tableContext, tableEventListener, lobbyConnection, connectionFactory);
                Logger2.getInstance().debug(this, "Found loading window for session: " + sessionId + " replacing content: " + previousContent);
            }
        }
    }

    /**
     * Frames are disposed before the map is cleared, and listeners get no removal notices. Because
     * the listener list is cleared too, any listener must be added again after this; the invariant
     * check on the empty map passes.
     */
    public void disposeAll() {
        for (FrameContainer frameContainer : (Collection<FrameContainer>)this.windows.values()) {
            frameContainer.dispose();
        }
        this.windows.clear();
        this.listeners.clear();
        this.checkInvariant();
    }

    /**
     * Listeners are notified before the invariant check, so a duplicate frame is reported to them
     * before the check fails.
     */
    public void register(SessionId sessionId, FrameContainer frameContainer) {
        this.windows.put(sessionId, frameContainer);
        this.notifyAdded(sessionId);
        this.checkInvariant();
    }

    private void notifyAdded(SessionId sessionId) {
        for (WindowManagerListener windowManagerListener : (List<WindowManagerListener>)this.listeners) {
            windowManagerListener.onWindowAdded(sessionId);
        }
    }

    private void notifyRemoved(SessionId sessionId) {
        for (WindowManagerListener windowManagerListener : (List<WindowManagerListener>)this.listeners) {
            windowManagerListener.onWindowRemoved(sessionId);
        }
    }

    public FrameContainer getWindow(SessionId sessionId) {
        return (FrameContainer)this.windows.get(sessionId);
    }

    /**
     * Listeners get onWindowRemoved even when no frame was registered for the session, and the
     * method then returns null.
     */
    public FrameContainer unregister(SessionId sessionId) {
        FrameContainer frameContainer = (FrameContainer)this.windows.remove(sessionId);
        this.notifyRemoved(sessionId);
        this.checkInvariant();
        return frameContainer;
    }

    /**
     * Re-keys a frame by unregistering it and registering it again, so listeners see a removal for
     * from and an addition for to. If from had no frame, only the removal notice is sent.
     */
    public void moveWindow(SessionId from, SessionId to) {
        FrameContainer frameContainer = this.unregister(from);
        if (frameContainer != null) {
            this.register(to, frameContainer);
        }
    }

    /**
     * Compares the count of distinct frames with the entry count. E.g. two sessions mapped to one
     * frame give 1 against 2 and fail.
     */
    private void checkInvariant() {
        Assert.requireTrue(new HashSet<FrameContainer>(this.windows.values()).size() == this.windows.size(), "WindowManager invariant check failed, same Window registered multiple times");
    }

    /**
     * Finds table sessions whose frame is resizable, lets the arranger place those frames, and
     * then hides each one.
     */
    public void refreshAll() {
        List list = new ArrayList();
        for (SessionId sessionId : (Set<SessionId>)this.windows.keySet()) {
            if (!sessionId.isTable()) continue;
            AppFrame appFrame = ((FrameContainer)this.windows.get(sessionId)).getFrame();
            if (!appFrame.isResizable()) continue;
            list.add(appFrame);
        }
        this.windowArranger.arrange(list);
        // The list holds only AppFrames, so the cast through Placement back to AppFrame holds for
        // each element.
        for (Placement placement : (List<Placement>)list) {
            ((AppFrame)placement).hide();
        }
    }

    /**
     * There is no duplicate check: adding the same listener twice makes it receive each notice
     * twice.
     */
    public void addListener(WindowManagerListener windowManagerListener) {
        this.listeners.add(windowManagerListener);
    }
}
