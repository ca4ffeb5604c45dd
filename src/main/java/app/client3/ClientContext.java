/*
 * Builds the client's component graph once and hands it out through the ClientContextView getters.
 * The constructor wires the parts in dependency order. First a fresh Clock, which is shared with
 * the global logger and the game repository, then a TicketPoller using the configured HTTP service
 * delay. The GameRepository comes next, then the session services, then the LoginController, which
 * needs the repository's lobby selection and the session manager. Three listener hubs collect the
 * registrations made through addListener, removeListener and the two register overloads.
 */
package app.client3;

import app.adapter.TicketPoller;
import app.client.ClientServices;
import app.client2.GameModel;
import app.client2.GameRepository;
import app.link.LinkRegistry;
import app.links.LinkConfigLoader;
import app.lobby5.CompositeListener;
import app.lobby5.LobbyListener;
import app.log.Logger2;
import app.login.LoginController;
import app.poker.query.LobbyGameRegistry;
import app.poker.query.MapProvider;
import app.poker.query.QueryTreeFactory;
import app.sessions.Refreshable;
import app.settings2.ClientSettings;
import config.ConfigKeyProvider;
import crash.report.CrashReporter;
import com.melvanix.gfp.client.GfpClient;
import eventbus.ProxyWrapper;
import events.ListenerBroadcaster;
import events.ReportRelay;
import events.StateListener;
import game.context.GameStateView;
import lingo.MessageProvider;
import net.zalvilix.RequestHandler;
import game.rules.PlayerAddonCallback;
import resource.ResourceLoader;
import time.Clock;

public class ClientContext implements ClientContextView {

   private final TicketPoller registry;
   private final LoginController gameLogic;

   private final GameModel networkLink;
   private final GameStateView handler;

   private final ResourceLoader settings;
   private final CrashReporter connection;
   private final QueryTreeFactory timer;

   private final MessageProvider messageQueue;
   private final LinkConfigLoader dispatcher;
   private final ClientSettings serverInfo;
   private final Clock messageBus;
   private final MapProvider tableModel;
   private final Refreshable clientLog;
   private final CompositeListener listeners;
   private final ListenerBroadcaster observers;
   private ReportRelay stateHandler;
   private GfpClient reporter;
   private ProxyWrapper shellRef;
   private ClientServices session;


   public ClientContext(ClientSettings serverInfo, ResourceLoader settings,
            MessageProvider uiQueue, LinkConfigLoader dispatcher,
            MapProvider tableModel, Refreshable clientLog, ProxyWrapper shellRef, GfpClient reporter, CrashReporter connection, RequestHandler requestHandler, LinkRegistry linkRegistry) {
      this.settings = settings;
      this.serverInfo = serverInfo;
      this.messageQueue = uiQueue;
      this.dispatcher = dispatcher;
      this.tableModel = tableModel;
      this.clientLog = clientLog;
      this.shellRef = shellRef;
      this.reporter = reporter;
      // A new Clock for each context; the Logger2 singleton is given this same clock on every
      // construction.
      this.messageBus = new Clock();

      Logger2.getInstance().setClock(messageBus);
      // The poll delay comes from the server settings and is fixed at construction.
      this.registry = new TicketPoller(serverInfo.getHttpServiceDelay());
      this.connection = connection;
      this.timer = new LobbyGameRegistry();
      // The repository must exist before the session and the login controller, since the login
      // controller reads its lobby selection.
      this.networkLink = new GameRepository(this.connection,
               this.timer, serverInfo, messageBus);
      // createSession is overridable and runs while the constructor is still going. handler,
      // listeners, observers and stateHandler are therefore still null at that point, and an
      // override must not use them or the getters that return them.
      this.session = createSession(linkRegistry);
      // Needs the session built on the line above, because it takes its session manager.
      this.gameLogic = new LoginController(this.connection,
               registry, serverInfo, networkLink
                        .getLobbyModels().getLobbySelection(), session.getSessionManager(), requestHandler);

      handler = new GameStateView(networkLink);
      // Hands the repository's client user info to the crash reporter once the repository exists.
      this.connection.setClientData(networkLink.getClientUserInfo());
      listeners = new CompositeListener();
      observers = new ListenerBroadcaster();
      stateHandler = new ReportRelay();
   }

   

   public ResourceLoader getSettings() {
      return settings;
   }

   public LoginController getGameLogic() {
      return gameLogic;
   }

   public GameModel getNetworkLink() {
      return this.networkLink;
   }

   public GameStateView getHandler() {
      return this.handler;
   }

   public CrashReporter getConnection() {
      return this.connection;
   }

   public QueryTreeFactory getTimer() {
      return this.timer;
   }

   public TicketPoller getRegistry() {
      return this.registry;
   }

   public MessageProvider getMessageQueue() {
      return this.messageQueue;
   }

   public LinkConfigLoader getDispatcher() {
      return this.dispatcher;
   }

   public ClientSettings getServerInfo() {
      return this.serverInfo;
   }

   public Clock getMessageBus() {
      return this.messageBus;
   }

   public MapProvider getTableModel() {
      return this.tableModel;
   }

   public Refreshable getClientLog() {
      return clientLog;
   }

   /**
    * Shuts down only the CrashReporter held in connection; no other component is stopped here.
    */
   public void disconnect() {
      this.connection.shutdown();
   }

   public ClientServices getSession() {
      return this.session;
   }

   public LobbyListener getListeners() {
      return this.listeners;
   }

   public StateListener getObservers() {
      return this.observers;
   }

   public PlayerAddonCallback getStateHandler() {
      return this.stateHandler;
   }

   public ProxyWrapper getShellRef() {
      return this.shellRef;
   }
   
   /**
    * Derives a config key provider from the resource settings and builds the session services from
    * it, this context, the crash reporter, the GfpClient given to the constructor and the link
    * registry.
    */
   protected ClientServices createSession(LinkRegistry linkRegistry) {
      ConfigKeyProvider configKeyProvider = ConfigKeyProvider
               .create(getSettings());
      return new ClientServices(getSettings(), configKeyProvider, this,
               getConnection(), this.reporter, linkRegistry);
   }
   
   /**
    * Registrations collect in the composite listener that getListeners returns.
    */
   public void addListener(LobbyListener transport) {
      this.listeners.addListener(transport);
   }

   public void removeListener(LobbyListener transport) {
      this.listeners.removeListener(transport);
   }

   /**
    * Overloads are chosen by static type: StateListener registrations go to the broadcaster,
    * PlayerAddonCallback ones to the report relay.
    */
   public void register(StateListener transport) {
      this.observers.register(transport);
  }

   public void register(PlayerAddonCallback transport) {
      this.stateHandler.register(transport);
   }

}
