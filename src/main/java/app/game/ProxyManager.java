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

/**
 * Keeps proxies registered on the outbound bus, keyed by their source id, and owns the executors
 * handed to the proxy factory.
 */
public class ProxyManager
  implements ProxyListener, Lifecycle
{
  private EventBus outbound;
  private EventBus inbound;
  private ScheduledExecutorService scheduler;
  private ScheduledExecutorService wrappedExecutor;
  private boolean disposed;

  public ProxyManager(ScheduledExecutorService paramScheduledExecutorService, ExceptionReporter paramExceptionReporter, EventBus paramEventBus1, EventBus paramEventBus2)
  {
    scheduler = paramScheduledExecutorService;
    // A private pool of five threads, wrapped so task exceptions reach the reporter. It is stopped
    // with shutdownNow in dispose.
    wrappedExecutor = new ReportingScheduledExecutor(Executors.newScheduledThreadPool(5), paramExceptionReporter);

    inbound = paramEventBus1;
    outbound = paramEventBus2;
    outbound.setDefaultListener(new DefaultListener());
  }

  public void createGameProxy(GfpClient paramGfpClient, LinkCredentials paramLinkCredentials, CrashReporter paramCrashReporter, MessageProvider paramMessageProvider, LinkConfigLoader paramLinkConfigLoader, ClientSettings paramClientSettings, Clock paramClock, ClientUserInfo paramClientUserInfo)
  {
    ProxyManager2 localProxyManager2 = buildGameProxy(paramGfpClient, paramLinkCredentials, paramCrashReporter, paramMessageProvider, paramLinkConfigLoader, paramClientSettings, paramClientUserInfo);
    localProxyManager2.initialize(paramClock);
    SettingsHolder localSourceID = localProxyManager2.getSettingsHolder();
    // Registered under its own source id, like the seat proxies in handleJoin.
    forward(localProxyManager2, localSourceID);
  }

  ProxyManager2 buildGameProxy(GfpClient paramGfpClient, LinkCredentials paramLinkCredentials, CrashReporter paramCrashReporter, MessageProvider paramMessageProvider, LinkConfigLoader paramLinkConfigLoader, ClientSettings paramClientSettings, ClientUserInfo paramClientUserInfo) {
    EventBus localEventBus1 = getInbound();
    EventBus localEventBus2 = getOutbound();

    return new ProxyManager2(this, paramClientSettings, new ProxyFactory(paramGfpClient, localEventBus1, localEventBus2, scheduler, wrappedExecutor, paramLinkCredentials, paramCrashReporter, paramMessageProvider, paramLinkConfigLoader, paramClientSettings, paramClientUserInfo));
  }

  public void start()
  {
    getInbound().post(new Disconnect());
  }

  /**
   * Does nothing. All cleanup happens in dispose.
   */
  public void stop()
  {
  }

  void sendLeaveRequest() {
    Ping localGFClientDisposing = new Ping();
    outbound.post(localGFClientDisposing);
  }

  public boolean hasProxy(SessionId paramSessionID)
  {
    // True when a listener is registered on the outbound bus for this id.
    return outbound.hasListener(paramSessionID);
  }

  public void handleJoin(ProxyServices paramPlayerSeat)
  {
    SettingsHolder localSourceID = paramPlayerSeat.getSourceId();
    forward(paramPlayerSeat, localSourceID);
  }

  public void handleLeave(ProxyServices paramPlayerSeat)
  {
    removeProxy(paramPlayerSeat);
  }

  void forward(EventListener2 paramEventListener, SettingsHolder paramSourceID)
  {
    outbound.register(paramSourceID, paramEventListener);
  }

  void removeProxy(ProxyServices paramProxyManager2)
  {
    SettingsHolder localSourceID = paramProxyManager2.getSourceId();
    outbound.unregister(localSourceID);
  }

  public void dispose()
  {
    if (!disposed) {
      // The leave request is posted first, while the executors are still running.
      sendLeaveRequest();
      // The private pool is cut off at once, while the passed-in scheduler gets an orderly
      // shutdown with up to two seconds to finish. The method goes on after the wait whether or
      // not its tasks finished, and an interrupt during the wait restores the thread's interrupt flag.
      wrappedExecutor.shutdownNow();
      try {
        scheduler.shutdown();
        scheduler.awaitTermination(2L, TimeUnit.SECONDS);
      }
      catch (InterruptedException localInterruptedException)
      {
        Thread.currentThread().interrupt();
      }
      // Set last, so any later call does nothing.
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
