/*
 * Read side of the client context: a getter for each wired component, plus disconnect. Through its
 * three super-interfaces it also carries the listener registration methods. ClientContext
 * implements it, so callers holding this interface see the same instances the context built.
 */
package app.client3;

import app.client.ClientServices;
import app.client2.GameModel;
import app.adapter.TicketPoller;
import app.links.LinkConfigLoader;
import app.lobby5.LobbyListener;
import app.login.LoginController;
import app.poker.query.MapProvider;
import app.poker.query.QueryTreeFactory;
import app.sessions.Refreshable;
import app.settings2.ClientSettings;
import crash.report.CrashReporter;
import eventbus.ProxyWrapper;
import events.ListenerRegistry;
import events.ReportListener;
import events.StateListener;
import game.context.GameStateView;
import lingo.MessageProvider;
import game.rules.PlayerAddonCallback;
import time.Clock;

/**
 * Two super-interfaces share the simple name ListenerRegistry, so the lobby one is written fully
 * qualified.
 */
public interface ClientContextView extends ReportListener, ListenerRegistry, app.lobby5.ListenerRegistry{
   LoginController getGameLogic();

   GameModel getNetworkLink();

   GameStateView getHandler();

   ClientServices getSession();

   CrashReporter getConnection();

   QueryTreeFactory getTimer();

   TicketPoller getRegistry();

   /**
    * In ClientContext this shuts down the crash reporter.
    */
   void disconnect();

   MessageProvider getMessageQueue();

   LinkConfigLoader getDispatcher();

   ClientSettings getServerInfo();

   Clock getMessageBus();

   MapProvider getTableModel();

   Refreshable getClientLog();

   LobbyListener getListeners();
   
   StateListener getObservers();
   
   PlayerAddonCallback getStateHandler();

   ProxyWrapper getShellRef();
}
