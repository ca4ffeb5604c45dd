/*
 * Keeps the outbound EventBus registry of proxies, keyed by each proxy's source id. createProxies
 * builds a ProxyManager2 with a ProxyFactory wired to both buses and both executors, initializes
 * it and registers it. Later proxies register and unregister through handleJoin and handleLeave.
 * dispose posts a leave request and shuts down both executors, once.
 */
package app.game;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.payment2.Disconnect;
import app.payment2.Ping;
import bus.DefaultListener;
import messaging.EventBus;
import messaging.EventListener2;
import bus.ReportingScheduledExecutor;
import messaging.SettingsHolder;
import com.melvanix.gfp.client.GfpClient;
import app.login3.Lifecycle;
import lingo.MessageProvider;
import app.links.LinkConfigLoader;
import app.links.LinkCredentials;
import crash.report.CrashReporter;
import crash.report.ExceptionReporter;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import time.Clock;
import app.client2.ClientUserInfo;

public class ProxyManager
  implements ProxyListener, Lifecycle
{
  private EventBus outbound;
  private EventBus inbound;
  private ScheduledExecutorService scheduler;
  /**
   * Private pool of five threads wrapped together with the ExceptionReporter; unlike scheduler, it
   * is created here.
   */
  private ScheduledExecutorService wrappedExecutor;
  /**
   * Guards dispose so that a second call does nothing.
   */
  private boolean disposed;

  public ProxyManager(ScheduledExecutorService scheduler, ExceptionReporter exceptionReporter, EventBus inbound, EventBus outbound)
  {
    this.scheduler = scheduler;
    wrappedExecutor = new ReportingScheduledExecutor(Executors.newScheduledThreadPool(5), exceptionReporter);

    this.inbound = inbound;
    this.outbound = outbound;
    outbound.setDefaultListener(new DefaultListener());
  }

  public void createProxies(GfpClient client, LinkCredentials credentials, CrashReporter crashReporter, MessageProvider messageProvider, LinkConfigLoader linkConfigLoader, ClientSettings clientSettings, Clock clock, ClientUserInfo clientUserInfo)
  {
    ProxyManager2 proxyManager = buildProxyManager(client, credentials, crashReporter, messageProvider, linkConfigLoader, clientSettings, clientUserInfo);
    proxyManager.initialize(clock);
    SettingsHolder sourceId = proxyManager.getSettingsHolder();
    addProxy(proxyManager, sourceId);
  }

  ProxyManager2 buildProxyManager(GfpClient client, LinkCredentials credentials, CrashReporter crashReporter, MessageProvider messageProvider, LinkConfigLoader linkConfigLoader, ClientSettings clientSettings, ClientUserInfo clientUserInfo) {
    // The buses swap roles here: the factory gets inbound as its send bus and outbound as its
    // receive bus.
    EventBus sendBus = getInbound();
    EventBus receiveBus = getOutbound();

    return new ProxyManager2(this, clientSettings, new ProxyFactory(client, sendBus, receiveBus, scheduler, wrappedExecutor, credentials, crashReporter, messageProvider, linkConfigLoader, clientSettings, clientUserInfo));
  }

  public void start()
  {
    getInbound().post(new Disconnect());
  }

  /**
   * Nothing to stop here; teardown happens in dispose.
   */
  public void stop()
  {
  }

  void sendLeaveRequest() {
    Ping leaveRequest = new Ping();
    outbound.post(leaveRequest);
  }

  public boolean hasProxy(SessionId sessionId)
  {
    // A session counts as having a proxy when a listener is registered under it on the outbound
    // bus.
    return outbound.hasListener(sessionId);
  }

  public void handleJoin(ProxyServices proxy)
  {
    SettingsHolder sourceId = proxy.getSourceId();
    addProxy(proxy, sourceId);
  }

  public void handleLeave(ProxyServices proxy)
  {
    removeProxy(proxy);
  }

  void addProxy(EventListener2 listener, SettingsHolder sourceId)
  {
    outbound.register(sourceId, listener);
  }

  void removeProxy(ProxyServices proxy)
  {
    // The proxy is unregistered by the id it reports now, which must match the one it was
    // registered with.
    SettingsHolder sourceId = proxy.getSourceId();
    outbound.unregister(sourceId);
  }

  public void dispose()
  {
    if (!disposed) {
      // The leave request goes out on the outbound bus before either executor stops.
      sendLeaveRequest();
      // The private pool is cut off at once, while the passed-in scheduler gets an orderly
      // shutdown with up to two seconds to finish. The method goes on after the wait whether or
      // not its tasks finished, and an interrupt during the wait restores the thread's interrupt flag.
      wrappedExecutor.shutdownNow();
      try {
        scheduler.shutdown();
        scheduler.awaitTermination(2L, TimeUnit.SECONDS);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
      }
      // Set even after an interrupted wait, so a later call does not repeat the shutdown.
      disposed = true;
    }
  }

  public EventBus getInbound()
  {
    return inbound;
  }

  public EventBus getOutbound()
  {
    return outbound;
  }
}
