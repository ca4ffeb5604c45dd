/*
 * Stores the config, component builder, preferences and browser view, plus services read once from
 * the client context, and builds lobby windows and dialogs from them on demand. It keeps two
 * window registrars: one over the component layer and one over the overlay. getView returns one of
 * them. createSessionView wraps the connection factory through decorate before building the chat
 * controller. Each create method returns a new object and keeps no reference to it.
 */
package lobby.view;

import app.log.LoggerDelegate;
import app.log.Logger2;
import app.lobby.ResultHandler;
import app.lobby.Activatable;
import app.frame.ComponentLayer;
import app.frame.OverlayController;
import app.login.LoginController;
import app.connection.ConnectionFactory;
import chat.ChatChannelFactories;
import app.client2.GameModel;
import util.time.SystemClock;
import app.base.BaseComponent;
import app.base.BaseController;
import app.base.WindowRegistrar;
import app.base.DialogSink;
import app.base.WindowSink;
import app.settings2.ClientSettings;
import time.Clock;
import app.preferences.UserPreferences;
import app.context.ComponentBuilder;
import app.browser.BrowserView;
import app.client3.ClientContextView;
import definitions.ConfigDefinitions;
import app.chat4.ChatRoomController;
import app.chat4.ChatEventListener;
import app.chat.spam.PolitenessLimiter;
import app.chat.spam.PolitenessConfig;
import app.chat2.ReportTag;
import app.ui2.SizeInfo;
import ui.settings.OptionsPanel;
import ui.settings.OptionsController;
import app.table5.TableWindow;
import app.dialog.cancel.CancelDialog;
import app.dialog.ImageDialog;
import app.torratro.TorraTroPane;
import app.torratro.TorraTroPanel;
import app.ui.window.ToggleWindow;
import app.ui.window.GameWindow;
import app.action2.PersistableRegistry;
import app.link.LinkSender;
import app.links.LinkConfigLoader;
import ui.clock.ClockPanel;
import app.cashier.CashierWindow;
import dialog2.DialogPanel;
import dialog2.ReconnectDialog;
import app.tabs.keys.ImageWidget;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class PanelFactory {

    private WindowRegistrar primaryView;
    private WindowRegistrar secondaryView;
    private ConfigDefinitions model;
    private ClientContextView context;
    private LoginController eventBus;
    private ConnectionFactory settings;
    private GameModel session;
    private ComponentBuilder resources;
    private ClientSettings config;
    private final Clock cache;
    private UserPreferences listener;
    private BrowserView tableProvider;

    public PanelFactory(ComponentLayer layer, OverlayController overlay, ClientContextView context, ConfigDefinitions model,
                        ConnectionFactory settings, ComponentBuilder resources, UserPreferences listener,
                        BrowserView tableProvider) {
        // DialogSink over the component layer is the default registrar, returned when getView gets
        // false.
        primaryView = new DialogSink(layer);
        secondaryView = new WindowSink(overlay);
        this.model = model;
        this.context = context;
        // These context values are read once here, so the factory keeps using them even if the
        // context later returns others.
        eventBus = context.getGameLogic();
        this.settings = settings;
        session = context.getNetworkLink();
        this.resources = resources;
        config = context.getServerInfo();
        cache = context.getMessageBus();
        this.listener = listener;
        this.tableProvider = tableProvider;
    }

    public WindowRegistrar getView(boolean secondary) {
        return secondary ? secondaryView : primaryView;
    }

    public ChatRoomController createSessionView(SizeInfo size) {
        // The ClientSettings passed here is the same object as the field config, so decorate's
        // on/off check and its timing values come from one source.
        ConnectionFactory connection = decorate(settings, config);
        return new ChatRoomController(size, connection, model, eventBus, session, resources,
                config.getChatHistorySize(), new ReportTag(config.size(), config.getLobbyChatSuffix()));
    }

    /**
     * clientSettings is taken per call here instead of from the stored config field.
     */
    public BaseComponent createGameView(LinkSender linkSender,
                                         LinkConfigLoader linkConfig,
                                         ClientSettings clientSettings) {
        return new ClockPanel(model, eventBus, resources, cache, linkSender, linkConfig, clientSettings);
    }

    public BaseComponent createTableView(LinkSender linkSender) {
        return new CashierWindow(linkSender, model, eventBus, resources);
    }

    public OptionsController createDialog(Activatable activatable, ResultHandler handler) {
        OptionsPanel panel = new OptionsPanel(resources,model);
        // Each dialog gets its own new BaseController, and the preferences go to the controller,
        // not to the panel.
        return new OptionsController(new BaseController(), panel,
                resources.getResources(), listener, activatable, handler);
    }


    public TableWindow createBrowser() {
        return new TableWindow(model,eventBus,resources);
    }


    public CancelDialog createMessageBoard() {
          // The dialog gets the settings from the stored GameModel, not the stored ClientSettings.
          return new CancelDialog(model, session.getSettings(), resources);
    }

    public ImageDialog createTicker() {
        return new ImageDialog(model,resources);
    }

    /**
     * The pane's window must be a TorraTroPanel and the toggle's window a GameWindow whose
     * container is a Component. Otherwise the casts throw ClassCastException. The registry goes to
     * the constructor and is then attached separately.
     */
    public TorraTroPane createWindow(ChatEventListener chatListener,ToggleWindow toggle,
                                      PersistableRegistry registry, LinkSender linkSender) {
       TorraTroPane pane = new TorraTroPane(model,eventBus,session, linkSender,tableProvider,
               context.getTimer(),resources,config,chatListener,registry);
        registry.attachAll(pane);
        ((TorraTroPanel) pane.getWindow()).addOnTop((Component) ((GameWindow) toggle.getWindow()).getContainer());
        return pane;
    }

    public BaseComponent createPlayerList(ImageWidget widget) {
        DialogPanel panel = new DialogPanel(widget,false,resources);
        // The wrapped panel is given the notify layer and the stored LoginController.
        return  new ReconnectDialog(panel,resources.getResources(),new BaseController(),
              BaseComponent.LAYER_NOTIFY,eventBus);
    }


    /**
     * Gathers the decorators in order and hands them to ChatChannelFactories.withInterceptors. With lobby antispam
     * off the list stays empty and wrap still gets the call. The limiter's three timings come from
     * the config field, in the order max politeness, block threshold, chat cost.
     */
    private ConnectionFactory decorate(ConnectionFactory factory,
                                        ClientSettings clientSettings) {
        // Decorators are applied in the order they are added here; at most one is added.
        List  list = new ArrayList();
        if (clientSettings.isLobbyAntispamEnabled()) {
            list.add(new PolitenessLimiter(new SystemClock(),
                            new PolitenessConfig(config.getLobbyAntispamMaxPoliteness(),
                                                  config.getLobbyAntispamBlockThreshold(),
                                                  config.getLobbyAntispamChatCost()),
                    new LoggerDelegate(Logger2.getInstance())));
        }
        return ChatChannelFactories.withInterceptors(factory,list);
    }


}
