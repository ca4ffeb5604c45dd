/*
 * Callbacks for a proxy joining or leaving; ProxyManager implements them by registering or
 * unregistering the proxy on the outbound bus.
 */
package app.game;

public abstract interface ProxyListener
{
  public abstract void handleJoin(ProxyServices proxy);

  public abstract void handleLeave(ProxyServices proxy);
}
