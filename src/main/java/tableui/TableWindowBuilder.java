/*
 * Creates table windows on a FrameContainer and fills them, using the client, lobby and config
 * settings passed in. createWindow reads the persisted expanded state, creates the container and
 * adds sizing, expand/collapse and initialization features. populateWindow then adds text, pane,
 * icon, focus and key features and builds both table controllers. createWindowForGame runs these
 * two in that order. Community-card (cc) tables are sized from the lobby settings and follow the
 * zoom factor, while other tables use fixed screen sizes at scale 1.0.
 */
package tableui;

import app.action2.PersistableRegistry;
import app.client3.ClientContextView;
import app.connection.ConnectionFactory;
import app.frame.AnimatedIconFeature;
import app.frame.ClearComponentHandler;
import app.frame.ComponentLayer;
import app.frame.DimensionFeature;
import app.frame.ExpandCollapseBinding;
import app.frame.FocusFeature;
import app.frame.FrameContainer;
import app.frame.FrameContainerFactory;
import app.frame.GlassPaneDelegate;
import app.frame.KeyBindingFeature;
import app.frame.LayeredPaneDelegate;
import app.frame.MessageReceiver;
import app.frame.OverlayController;
import app.frame.ScaleFeature;
import app.frame.ShowFrameFeature;
import app.frame.TextMessageHandler;
import app.frame.TriggerFeature;
import app.frame.WindowInitializer;
import app.game2.TableContext;
import app.graphics.LayoutConstants;
import app.link.LinkSender;
import app.lobby5.LobbyConnection;
import app.scale.NoOpScalable;
import app.scale.Scalable;
import app.scale.ScalableView;
import app.settings2.ClientSettings;
import app.strategy.StrategyFactory;
import app.table2.TableController;
import app.table2.TableController2;
import app.ui.navigation.NavigatorRegistry;
import applet.config.LobbySettings;
import app.animation.TimerFactory;
import crash.report.ReportType;
import definitions.ConfigDefinitions;
import focus.FocusEventHandlerFactory;
import focus.FocusManagement;
import focus.FocusPolicy;
import game.actions.AutoPlayAction;
import game.rules.GameType;
import game.rules.TableEventListener;
import screenlayout.WindowArranger;
import app.table3.DeckTypeCardImages;

import java.awt.Dimension;
import java.awt.Image;

public class TableWindowBuilder implements TableWindowFactory {
    private FrameContainerFactory frameFactory;
    private DeckTypeCardImages cardImages;
    private FocusEventHandlerFactory focusHandlerFactory;
    private ConfigDefinitions definitions;
    private ClientSettings clientSettings;
    private final LobbySettings lobbySettings;
    private final ClientContextView clientContext;
    private NavigatorRegistry navigator;
    private final FocusManagement focus;
    /**
     * The registry is given to each new ExpandedState and to the TableController.
     */
    private final PersistableRegistry settings;
    private LinkSender linkSender;
    private TimerFactory timerFactory;

    public TableWindowBuilder(FocusEventHandlerFactory focusHandlerFactory, FocusManagement focus, ConfigDefinitions definitions, ClientSettings clientSettings, DeckTypeCardImages cardImages, ClientContextView clientContext, final LobbySettings lobbySettings, final NavigatorRegistry navigator, PersistableRegistry sm, final LinkSender linkSender, final TimerFactory timerFactory) {
        this.settings = sm;
        this.linkSender = linkSender;
        this.timerFactory = timerFactory;
        // The frame factory is built here from the client and lobby settings rather than passed
        // in.
        frameFactory = new FrameContainerFactory(clientSettings, lobbySettings);
        this.focus = focus;
        this.focusHandlerFactory = focusHandlerFactory;
        this.definitions = definitions;
        this.clientSettings = clientSettings;
        this.cardImages = cardImages;
        this.clientContext = clientContext;
        this.lobbySettings = lobbySettings;
        this.navigator = navigator;
    }

    public FrameContainer createWindow(boolean cc, WindowArranger layout) {
        // Each call makes a new ExpandedState, which registers itself with the settings registry;
        // only its flag is used here.
        final boolean isExpanded = new ExpandedState(settings).isExpanded();
        final FrameContainer container = frameFactory.createFrameContainer(layout, isExpanded);

        addComponents(cc, container);

        return container;
    }

    private void addComponents(boolean cc, FrameContainer container) {
        // Example with cc true and a lobby size of 1000x700: size is 1000x700 and expandedSize is
        // 757x700. With cc false they are SCREEN_SIZE_WIDE and SCREEN_SIZE.
        Dimension size = tableSize(cc);
        container.addFeature(new DimensionFeature(size));

        Dimension expandedSize = windowSize(cc);

        // Only community-card tables get a ScalableView that reacts to expanding and collapsing;
        // other tables get a NoOpScalable.
        Scalable target = cc ? new ScalableView(clientSettings, lobbySettings) : new NoOpScalable();
        // The binding gets the windowSize width first and the tableSize width second.
        container.addFeature(new ExpandCollapseBinding(expandedSize.width, size.width, target));
        container.addFeature(new WindowInitializer(false, cc));
    }

    public void populateTableWindow(FrameContainer container, TableContext game) {
        // cc is derived from the game state on each call rather than passed in.
        boolean cc = game.getTable().getGame().getGameState().hasCommunityCards();
        final boolean isExpanded = new ExpandedState(settings).isExpanded();
        // Expanded windows use tableSize and collapsed ones use windowSize; this size is only
        // applied to non-community-card tables, because cc tables get a ScaleFeature instead.
        final Dimension size = isExpanded? tableSize(cc): windowSize(cc);
        if (cc) {
            // The ScaleFeature starts from the game's own client-settings zoom factor and is told
            // whether the window is expanded.
            container.addFeature(new ScaleFeature(game.getClientSettings().getZoomFactor(), isExpanded));
            container.addFeature(new ClearComponentHandler());
        } else {
            container.addFeature(new DimensionFeature(size));
        }
        container.addFeature(new WindowInitializer(false, cc));
    }

    public void populateWindow(FrameContainer container, TableContext game, TableEventListener eventListener, LobbyConnection session, ConnectionFactory pool) {
        final GameType gameType = game.getTable().getGame().getGameState();

        boolean cc = gameType.hasCommunityCards();

        container.broadcastMessage(game.toString());

        container.addFeature(new ShowFrameFeature());

        // The same text handler, glass pane and layered pane are added as features and then given
        // to the table controllers.
        final TextMessageHandler textMessage = new TextMessageHandler();
        container.addFeature(textMessage);

        GlassPaneDelegate glassPane = new GlassPaneDelegate(cc, clientSettings);
        container.addFeature(glassPane);

        LayeredPaneDelegate layeredPane = new LayeredPaneDelegate(cc, clientSettings);
        container.addFeature(layeredPane);

        container.addFeature(new AnimatedIconFeature(icon(), icons(), game));

        container.addFeature(new FocusFeature(game));

        // The glass pane serves as the controller's popup manager, the layered pane as its
        // component layer and the frame as its focus policy.
        TableController c = createTableController(game, textMessage, container.getFrame(), glassPane, layeredPane, eventListener, pool, settings);

        // The game gets the controller before TableController2 is built, and TableController2
        // reads that controller's card images.
        game.sendUpdate(c);

        // The second controller shares the panes, event listener, pool and frame with the first,
        // and sends reports through the client context's APPLICATION sender.
        createTableController2(glassPane, layeredPane, eventListener, c, pool, gameType, game, container.getFrame());

        container.addFeature(new KeyBindingFeature(game));
        // Auto-play uses the same event listener, game and controller, and is triggered through a
        // TriggerFeature.
        AutoPlayAction autoPlayAction = new AutoPlayAction(eventListener, game, c);
        container.addFeature(new TriggerFeature(autoPlayAction));

        // Community-card panes start at the client settings' zoom factor. Other panes are reset to scale 1.0.
        if (cc) {
            glassPane.onScaleChanged(clientSettings.getZoomFactor());
            layeredPane.onScaleChanged(clientSettings.getZoomFactor());
            // The controls' controller follows the zoom as the panes do.
            container.getFrame().addScaleListener(c);
            c.onScaleChanged(clientSettings.getZoomFactor());
        } else {
            // No resizing is applied, so let old stuff return to 1.0 normal 
            // position and scale.
            glassPane.onScaleChanged(1.0);
            layeredPane.onScaleChanged(1.0);
        }
        // Window focus events go to a handler that the injected factory creates for this game.
        container.setWindowListener(focusHandlerFactory.createEventHandler(game));
    }

    public FrameContainer createWindowForGame(TableContext game, TableEventListener eventListener, LobbyConnection session, ConnectionFactory pool, WindowArranger layout) {
        // The cc flag comes from the same game state that populateWindow reads, so window creation
        // and population agree on the table type.
        boolean cc = game.getTable().getGame().getGameState().hasCommunityCards();
        FrameContainer container = createWindow(cc, layout);

        populateWindow(container, game, eventListener, session, pool);
        return container;
    }

    private TableController createTableController(TableContext game, MessageReceiver textField, FocusPolicy focusManager, OverlayController popupManager, ComponentLayer components, TableEventListener tableActions, ConnectionFactory pool, PersistableRegistry settings) {
        StrategyFactory strategies = new StrategyFactory(game, tableActions, navigator);
        return new TableController(popupManager, components, textField, focusManager, strategies, game, tableActions, clientSettings, cardImages, pool, clientContext, navigator, focus, lobbySettings, settings, linkSender);
    }
    
    private TableController2 createTableController2(GlassPaneDelegate glassPane, LayeredPaneDelegate layeredPane, TableEventListener tableActions, TableController c, ConnectionFactory pool, GameType gameType, TableContext game, FocusPolicy focusManager) {
        return new TableController2(glassPane, layeredPane, tableActions, pool, gameType, game, c.getCardImages(), focusManager, linkSender, timerFactory, clientContext.getConnection().getSender(ReportType.APPLICATION));
    }

    /**
     * Community-card tables take their size from lobbySettings; other tables use the fixed wide
     * screen size.
     */
    private Dimension tableSize(boolean cc) {
        return cc ? lobbySettings.getSize() : LayoutConstants.SCREEN_SIZE_WIDE;
    }

    private Dimension windowSize(boolean cc) {
        // The lobby size is always the base, whatever cc is; for example, 1000x700 gives 757x700
        // for cc tables, while non-cc tables ignore it and use SCREEN_SIZE.
        Dimension normalizedSize = tableSize(true);
        return cc ? new Dimension(normalizedSize.width - 243, normalizedSize.height) : LayoutConstants.SCREEN_SIZE;
    }

    public Image icon() {
        // The primary icon from the config definitions; AnimatedIconFeature gets it together with
        // the icons from icons().
        return definitions.images.table.primaryIcon.image;
    }

    public Image[] icons() {
        // A new array on each call, with the secondary icon first and the alternate icon second.
        return new Image[] {definitions.images.table.secondaryIcon.image, definitions.images.table.alternateIcon.image};
    }
}
